/*
 * Serializes and deserializes BookChapter values for kotlinx.serialization, using four elements in
 * a fixed index order: id, start, end and title. deserialize reads elements in whatever order the
 * decoder reports them, records each in a bit of seen, and hands seen to the BookChapter
 * constructor together with the values read. serialize writes an element only when it differs from
 * 0, 0.0 or an empty title, or when the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlin.jvm.internal.Intrinsics;
public final class BookChapterSerializer implements GeneratedSerializer {
    public static final BookChapterSerializer INSTANCE = new BookChapterSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when it is passed to the
        // descriptor.
        BookChapterSerializer bookChapterSerializer = INSTANCE;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.libraryitem.BookChapter", bookChapterSerializer, 4);
        // The true flag marks each element optional, so a payload may leave any of them out.
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("start", true);
        generatedDescriptor.addElement("end", true);
        generatedDescriptor.addElement("title", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The child serializers line up with element indices 0 to 3 as declared in the descriptor.
        return new KSerializer[]{IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // seen gets one bit per element read: 1 for id, 2 for start, 4 for end and 8 for title, so
        // a payload with only start and title gives 10.
        int seen = 0;
        int id = 0;
        double start = 0.0d;
        double end = 0.0d;
        String title = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // An index of -1 means the decoder has no more elements, which ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.decodeIntElement(desc, 0);
                seen |= 1;
            } else if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        // Any index above 3 goes to KindDispatcher.throwUnknownField; the null
                        // return is reached only if that call returns.
                        KindDispatcher.throwUnknownField(index);
                        return null;
                    }
                    title = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                } else {
                    end = composite.decodeDoubleElement(desc, 2);
                    seen |= 4;
                }
            } else {
                start = composite.decodeDoubleElement(desc, 1);
                seen |= 2;
            }
        }
        composite.endStructure(desc);
        return new BookChapter(seen, id, start, end, title);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BookChapter chapter = (BookChapter) value;
        String title = chapter.title;
        double end = chapter.end;
        double start = chapter.start;
        int id = chapter.id;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Elements still at their default values are skipped unless the encoder asks for them.
        if (composite.shouldEncodeElementDefault(desc, 0) || id != 0) {
            composite.encodeIntElement(desc, 0, id);
        }
        // Double.compare tells -0.0 apart from 0.0, so a negative-zero start is written while a
        // positive zero is skipped.
        if (composite.shouldEncodeElementDefault(desc, 1) || Double.compare(start, 0.0) != 0) {
            composite.encodeDoubleElement(desc, 1, start);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || Double.compare(end, 0.0) != 0) {
            composite.encodeDoubleElement(desc, 2, end);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(title, "")) {
            composite.encodeStringElement(desc, 3, title);
        }
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
