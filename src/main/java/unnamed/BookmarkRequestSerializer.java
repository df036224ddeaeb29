/*
 * Reads and writes a BookmarkRequest through kotlinx.serialization as a structure with two
 * elements: time (a long) at index 0 and title (a string) at index 1. The descriptor is built once
 * in the static initializer and is shared by deserialize, serialize and getDescriptor. deserialize
 * loops over the element indexes the format reports and records in a bitmask which elements it
 * saw. The bitmask goes to the BookmarkRequest constructor with the values. serialize always
 * writes both elements in index order.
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
import kotlinx.serialization.internal.LongSerializer;

public final class BookmarkRequestSerializer implements KSerializerLike {
    public static final BookmarkRequestSerializer INSTANCE = new BookmarkRequestSerializer();
    /**
     * Shared by every call; the element indexes used in deserialize and serialize must match the
     * order of addElement below.
     */
    private static final SerialDescriptor descriptor;

    static {
        // Declares 2 elements, and the false flag passed to each addElement marks the element as
        // required rather than optional.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.example.core.network.request.BookmarkRequest", INSTANCE, 2);
        generated.addElement("time", false);
        generated.addElement("title", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must line up with element indexes 0 and 1: a long for time, then a string for title.
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BookmarkRequestSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Fallback values handed to the constructor when an element never appears in the input.
        long time = 0L;
        boolean reading = true;
        int seen = 0;
        String title = null;

        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain, and it ends the loop.
            if (index != -1) {
                if (index == 0) {
                    time = composite.decodeLongElement(descriptor, 0);
                    // Bit 1 means time was read and bit 2 means title was read, so input holding
                    // only a title ends with seen = 2.
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 throws UnknownFieldException; the helper
                        // always throws, so the return is never reached.
                        KindDispatcher.throwUnknownField(index);
                        return null;
                    }

                    title = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }

        // Closes the structure opened by beginStructure once every element is consumed.
        composite.endStructure(descriptor);
        return new BookmarkRequest(seen, time, title);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BookmarkRequest request = (BookmarkRequest) value;
        SerialDescriptor descriptor = BookmarkRequestSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes time then title with no check, so title should be non-null here.
        composite.encodeLongElement(descriptor, 0, request.time);
        composite.encodeStringElement(descriptor, 1, request.title);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
