/*
 * Encodes and decodes BatchLibraryItemsResponse as a structure with one optional element,
 * libraryItems, whose list serializer comes from the response class's lazy serializers array.
 * deserialize loops over element indices, records each decoded field in a bit mask, and passes
 * that mask with the list to the response constructor. serialize skips the list when it equals the
 * empty default, unless the format asks for defaults to be encoded.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

// Serializer of BatchLibraryItemsResponse (POST /api/items/batch/get): one optional element, libraryItems.
public final class BatchLibraryItemsResponseSerializer implements GeneratedSerializer {
    public static final BatchLibraryItemsResponseSerializer INSTANCE = new BatchLibraryItemsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element 0 is libraryItems. The true flag marks it optional, so input without the key
        // still decodes.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.BatchLibraryItemsResponse", INSTANCE, 1);
        generatedDescriptor.addElement("libraryItems", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) BatchLibraryItemsResponse.serializers[0].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer itemsSerializer = (KSerializer) BatchLibraryItemsResponse.serializers[0].getValue();
        // Bit 0 of seen is set once libraryItems has been read. A structure without the key leaves
        // seen at 0 and items null.
        int seen = 0;
        List items = null;
        while (true) {
            // -1 marks the end of the structure and stops the loop.
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                // The earlier value is passed in, so the decoder can merge it if the key repeats.
                items = (List) composite.decodeSerializableElement(desc, 0, itemsSerializer, items);
                seen |= 1;
            } else {
                // Any index other than -1 and 0 is handed to throwUnknownField as an unknown
                // field.
                KindDispatcher.throwUnknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        return new BatchLibraryItemsResponse(seen, items);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BatchLibraryItemsResponse response = (BatchLibraryItemsResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Example: an empty list is written only when the encoder asks for defaults, while a list
        // holding one item is always written. Any empty list counts as equal to EmptyList here.
        if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(response.libraryItems, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(desc, 0, (KSerializer) BatchLibraryItemsResponse.serializers[0].getValue(), response.libraryItems);
        }
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
