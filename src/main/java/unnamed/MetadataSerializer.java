/*
 * Converts TrackMetadata to and from a kotlinx.serialization structure of eight elements: indexes
 * 0–3 are the strings filename, ext, path and relPath, and indexes 4–7 are the longs size,
 * mtimeMs, ctimeMs and birthtimeMs. One static descriptor serves deserialize, serialize and
 * childSerializers, so all three must keep the same element order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for TrackMetadata: four strings then four longs, defaults left out when encoding.
 */
public final class MetadataSerializer implements KSerializerLike {
    public static final MetadataSerializer INSTANCE = new MetadataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // All eight elements are added as optional, so the input may leave out any of them.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.libraryitem.AudioTrack.Metadata", INSTANCE, 8);
        for (String name : new String[]{"filename", "ext", "path", "relPath", "size", "mtimeMs", "ctimeMs", "birthtimeMs"}) {
            generated.addElement(name, true);
        }
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer string = StringSerializer.INSTANCE;
        KSerializer number = LongSerializer.INSTANCE;
        return new KSerializer[]{string, string, string, string, number, number, number, number};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String[] strings = new String[4];
        long[] numbers = new long[4];
        // Bit i is set for each element index read, so reading only filename and size gives 1 | 16
        // = 17. That mask goes to the TrackMetadata constructor with the arrays, whose unread
        // slots stay null or 0.
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure's elements.
            if (index == -1) {
                break;
            }
            if (index >= 0 && index < 4) {
                strings[index] = input.decodeStringElement(desc, index);
            } else if (index >= 4 && index < 8) {
                numbers[index - 4] = input.decodeLongElement(desc, index);
            } else {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            seen |= 1 << index;
        }
        input.endStructure(desc);
        return new TrackMetadata(seen, strings[0], strings[1], strings[2], strings[3], numbers[0], numbers[1], numbers[2], numbers[3]);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        TrackMetadata value = (TrackMetadata) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String[] strings = {value.filename, value.ext, value.path, value.relPath};
        long[] numbers = {value.size, value.mtimeMs, value.ctimeMs, value.birthtimeMs};
        for (int i = 0; i < 4; i++) {
            // An element is written when the format asks for defaults or when its value is not the
            // default, which is an empty string here and 0L in the loop below. For example, a size
            // of 0 is left out unless shouldEncodeElementDefault returns true.
            if (output.shouldEncodeElementDefault(desc, i) || !strings[i].isEmpty()) {
                output.encodeStringElement(desc, i, strings[i]);
            }
        }
        for (int i = 4; i < 8; i++) {
            if (output.shouldEncodeElementDefault(desc, i) || numbers[i - 4] != 0L) {
                output.encodeLongElement(desc, i, numbers[i - 4]);
            }
        }
        output.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
