/*
 * kotlinx.serialization serializer for CurrentDailyLog, exposed as a singleton that shares one
 * five-element descriptor built in the static block. serialize writes the four strings and then
 * the int level, in element order. deserialize takes elements in whatever order the decoder
 * reports them and records each decoded index in a bitmask passed to the CurrentDailyLog
 * constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of CurrentDailyLog: a server log line (timestamp, source, message, levelName, level).
public final class CurrentDailyLogDescriptor implements KSerializerLike {
    private static final SerialDescriptor descriptor;

    public static final CurrentDailyLogDescriptor INSTANCE;

    public final SerialDescriptor descriptor() {
        return descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer text = StringSerializer.INSTANCE;
        // The order must match the element indices: strings at 0 to 3, then the int level at 4.
        return new KSerializer[]{text, text, text, text, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CurrentDailyLog log = (CurrentDailyLog) obj;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, log.timestamp);
        out.encodeStringElement(descriptor, 1, log.source);
        out.encodeStringElement(descriptor, 2, log.message);
        out.encodeStringElement(descriptor, 3, log.levelName);
        out.encodeIntElement(descriptor, 4, log.level);
        out.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Elements that never arrive leave their text null and level 0; the seen mask records
        // which ones were actually decoded.
        String[] texts = new String[4];
        int level = 0;
        int seen = 0;
        while (true) {
            int index = in.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
            if (index == -1) {
                break;
            } else if (index >= 0 && index < 4) {
                texts[index] = in.decodeStringElement(descriptor, index);
            } else if (index == 4) {
                level = in.decodeIntElement(descriptor, 4);
            } else {
                // Any other index, such as CompositeDecoder.UNKNOWN_NAME (-3), is passed to
                // KindDispatcher.throwUnknownField.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            // Example: decoding timestamp, message and level sets bits 0, 2 and 4, so seen is 21.
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        return new CurrentDailyLog(seen, texts[0], texts[1], texts[2], texts[3], level);
    }

    static {
        INSTANCE = new CurrentDailyLogDescriptor();
        // The serial name and the element count of 5 define the wire shape, and the elements are
        // added in index order.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.CurrentDailyLog", INSTANCE, 5);
        // The false argument marks each element as not optional.
        generated.addElement("timestamp", false);
        generated.addElement("source", false);
        generated.addElement("message", false);
        generated.addElement("levelName", false);
        generated.addElement("level", false);
        descriptor = generated;
    }
}
