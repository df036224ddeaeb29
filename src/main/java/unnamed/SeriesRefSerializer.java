/*
 * Encodes and decodes SeriesRef as a two-element structure: a string name and a nullable string
 * sequence. Decoding takes elements in whatever order the decoder reports them and records which
 * ones arrived in a bit mask that goes to the SeriesRef constructor unchanged. Encoding writes
 * name unconditionally and writes sequence only when it is non-null or the encoder asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

// Generated serializer for SeriesRef; 'sequence' is optional
public final class SeriesRefSerializer implements KSerializerLike {
    public static final SeriesRefSerializer INSTANCE = new SeriesRefSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Adding name then sequence fixes their indices at 0 and 1, which every decode and encode
        // call below relies on.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
                "dev.sample.core.network.request.UpdateLibraryItemMediaRequest.SeriesRef", INSTANCE, 2);
        d.addElement("name", false);
        d.addElement("sequence", true);
        descriptor = d;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Serializers are listed in element index order: a plain string for name and a nullable string
     * for sequence.
     */
    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] {
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        String name = null;
        String sequence = null;
        // Bit 1 is set when name is read and bit 2 when sequence is read. For example, input
        // carrying only name gives mask 1, and input carrying both gives 3.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int idx = dec.decodeElementIndex(desc);
            switch (idx) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = dec.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    sequence = (String) dec.decodeNullableSerializableElement(desc, 1,
                            StringSerializer.INSTANCE, sequence);
                    seenMask |= 2;
                    break;
                // Any other index ends decoding through throwUnknownField.
                default:
                    KindDispatcher.throwUnknownField(idx);
                    return null;
            }
        }
        dec.endStructure(desc);
        return new SeriesRef(name, seenMask, sequence);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SeriesRef v = (SeriesRef) value;
        v.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        String name = v.name;
        String sequence = v.sequence;
        enc.encodeStringElement(desc, 0, name);
        // A null sequence is left out unless the encoder is configured to write default values.
        boolean shouldEncodeDefault =
                enc.shouldEncodeElementDefault(desc, 1) || sequence != null;
        if (shouldEncodeDefault) {
            enc.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, sequence);
        }
        enc.endStructure(desc);
    }
}
