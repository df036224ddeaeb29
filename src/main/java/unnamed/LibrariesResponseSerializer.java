package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * Serializer for a response with one optional field, "libraries".
 */
public final class LibrariesResponseSerializer implements KSerializerLike {
    public static final LibrariesResponseSerializer INSTANCE = new LibrariesResponseSerializer();
    private static final SerialDescriptorInfo descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("dev.example.core.network.response.LibrariesResponse", INSTANCE, 1);
        generatedDescriptor.addElement("libraries", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final p13[] childSerializers() {
        return new p13[]{(p13) LibrariesResponse.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptorInfo serialDescriptorInfo = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptorInfo);
        i43[] lazyArr = LibrariesResponse.childSerializers;
        boolean z = true;
        int iDecodeElementIndex = 0;
        List list = null;
        // Reads element indices until -1 ends the structure; any index other than 0 is reported as
        // unknown and null is returned.
        while (z) {
            int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptorInfo);
            if (iDecodeElementIndex2 == -1) {
                z = false;
            } else {
                if (iDecodeElementIndex2 != 0) {
                    SerializationErrors.unknownField(iDecodeElementIndex2);
                    return null;
                }
                list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorInfo, 0, (p13) lazyArr[0].getValue(), list);
                // Presence mask: 1 once "libraries" was read, 0 if absent, in which case list
                // stays null.
                iDecodeElementIndex = 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptorInfo);
        // The mask and the list go to the constructor together.
        return new LibrariesResponse(iDecodeElementIndex, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LibrariesResponse librariesResponse = (LibrariesResponse) obj;
        librariesResponse.getClass();
        List list = librariesResponse.libraries;
        SerialDescriptorInfo serialDescriptorInfo = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptorInfo);
        i43[] lazyArr = LibrariesResponse.childSerializers;
        // The empty list is left out unless the format encodes defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo) || !Objects2.areEqual(list, EmptyList.INSTANCE)) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptorInfo, 0, (p13) lazyArr[0].getValue(), list);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptorInfo);
    }

    @Override
    public final SerialDescriptorInfo getDescriptor() {
        return descriptor;
    }
}
