package unnamed;

import java.util.List;
import kotlin.Lazy;

/**
 * Reads and writes BatchLibraryItemsRequest as a one-element structure whose element 0 is
 * libraryItemIds.
 */
public final class BatchLibraryItemsRequestSerializer implements KSerializerLike {

    public static final BatchLibraryItemsRequestSerializer INSTANCE;
    private static final SerialDescriptorInfo descriptor;

    static {
        INSTANCE = new BatchLibraryItemsRequestSerializer();
        GeneratedDescriptor generatedSerialDescriptor;
        // The element count of 1 must match the single addElement call below.
        generatedSerialDescriptor = new GeneratedDescriptor("dev.halim.core.network.request.BatchLibraryItemsRequest", INSTANCE, 1);
        // The false flag marks libraryItemIds as a required element.
        generatedSerialDescriptor.addElement("libraryItemIds", false);
        descriptor = generatedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer listKSerializer;
        // Comes from the same lazy table that deserialize and serialize use, so all three share
        // one list serializer.
        listKSerializer = (KSerializer) BatchLibraryItemsRequest.LAZY_SERIALIZERS[0].getValue();
        return new KSerializer[]{
                listKSerializer
        };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptorInfo descriptor;
        final CompositeDecoder composite;
        final Lazy[] serializers;
        int decodeElementIndex;
        int bitsSet;
        List libraryItemIds;
        descriptor = BatchLibraryItemsRequestSerializer.descriptor;
        composite = decoder.beginStructure(descriptor);
        serializers = BatchLibraryItemsRequest.LAZY_SERIALIZERS;
        libraryItemIds = null;
        boolean running = true;
        bitsSet = 0;
        while (running) {
            decodeElementIndex = composite.decodeElementIndex(descriptor);
            // -1 marks the end of the structure.
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 is rejected. The null return is reached only if that call
                // returns normally.
                KindDispatcher.throwUnknownFieldIndex(decodeElementIndex);
                return null;
            } else {
                // The previous value is passed so that the element serializer handles a repeated
                // key.
                libraryItemIds = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), libraryItemIds);
                // Bit 0 records that libraryItemIds was read. If the input omits it, the mask
                // stays 0 and is passed on as 0.
                bitsSet = 1;
            }
        }
        composite.endStructure(descriptor);
        return new BatchLibraryItemsRequest(
                bitsSet,
                libraryItemIds
        );
    }

    @Override
    public final void serialize(final Encoder encoder, final Object object) {
        final BatchLibraryItemsRequest request;
        final SerialDescriptorInfo descriptor;
        final CompositeEncoder composite;
        final Lazy[] serializers;
        request = (BatchLibraryItemsRequest) object;
        descriptor = BatchLibraryItemsRequestSerializer.descriptor;
        composite = encoder.beginStructure(descriptor);
        serializers = BatchLibraryItemsRequest.LAZY_SERIALIZERS;
        composite.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), request.libraryItemIds);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptorInfo getDescriptor() {
        return descriptor;
    }
}
