/*
 * Holds one page of a library's items with its total, limit and page number, and supplies its own
 * kotlinx.serialization serializer. The serializer maps the JSON key "results" to libraryItems and
 * "total", "limit" and "page" to the ints. Decoding starts from an empty list and zeros and
 * overwrites only the fields that are present. Encoding always writes all four.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Answer of GET /api/libraries/{id}/items: one page of the library's items.
@Serializable
public final class LibraryItemsResponse {
    /**
     * Serializer lookups go through Companion.serializer(), which returns the single Serializer
     * instance.
     */
    public static final Companion Companion = new Companion();
    public final List<LibraryItem> libraryItems;
    public final int total;
    public final int limit;
    public final int page;

    public LibraryItemsResponse(List libraryItems, int total, int limit, int page) {
        this.libraryItems = libraryItems;
        this.total = total;
        this.limit = limit;
        this.page = page;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LibraryItemsResponse)) {
            return false;
        }
        LibraryItemsResponse o = (LibraryItemsResponse) other;
        // Compares field by field, matching the fields hashed in hashCode, so equal responses hash
        // alike.
        return libraryItems.equals(o.libraryItems) && total == o.total && limit == o.limit && page == o.page;
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryItems, total, limit, page);
    }

    @Override
    public String toString() {
        return "LibraryItemsResponse(libraryItems=" + libraryItems + ", total=" + total + ", limit=" + limit + ", page=" + page + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    // The items arrive under "results"; every element is optional.
    public static final class Serializer implements KSerializerLike {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * The descriptor's element order (results, total, limit, page) gives the indexes 0 to 3
         * used in both deserialize and serialize.
         */
        private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.LibraryItemsResponse", INSTANCE, 4);

        static {
            // Marking every element optional lets any key be absent without a missing-field error.
            for (String name : new String[]{"results", "total", "limit", "page"}) {
                descriptor.addElement(name, true);
            }
        }

        /**
         * Builds a new list serializer for LibraryItem on each call.
         */
        private static KSerializer items() {
            return BuiltinSerializersKt.ListSerializer(SerializersKt.serializer(LibraryItem.class));
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer number = kotlinx.serialization.internal.IntSerializer.INSTANCE;
            return new KSerializer[]{items(), number, number, number};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Defaults for absent keys: an empty list and zero for each number.
            List items = EmptyList.INSTANCE;
            int[] numbers = new int[4];
            while (true) {
                // decodeElementIndex returns -1 once the object has no more keys, which ends the
                // loop.
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    items = (List) input.decodeSerializableElement(descriptor, 0, items(), null);
                } else if (index > 0 && index < 4) {
                    // Slots 1 to 3 hold total, limit and page, and slot 0 is not used. For
                    // example, "limit": 20 arrives as index 2 and sets numbers[2] to 20.
                    numbers[index] = input.decodeIntElement(descriptor, index);
                } else {
                    // Any index outside 0 to 3 is handed to throwUnknownField.
                    KindDispatcher.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(descriptor);
            return new LibraryItemsResponse(items, numbers[1], numbers[2], numbers[3]);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            LibraryItemsResponse value = (LibraryItemsResponse) obj;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The list is written under index 0, so it appears as "results" in the output.
            output.encodeSerializableElement(descriptor, 0, items(), value.libraryItems);
            output.encodeIntElement(descriptor, 1, value.total);
            output.encodeIntElement(descriptor, 2, value.limit);
            output.encodeIntElement(descriptor, 3, value.page);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
