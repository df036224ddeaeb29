/*
 * kotlinx.serialization serializer for LibrariesResponse, a structure with a single optional
 * element, libraries. The descriptor is built once in the static initializer. The list's
 * serializer comes lazily from LibrariesResponse.childSerializers, so deserialize, serialize and
 * childSerializers all share both.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Lazy;
import kotlin.collections.EmptyList;

public final class LibrariesResponseSerializer implements KSerializerLike {
    public static final LibrariesResponseSerializer INSTANCE = new LibrariesResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The final 1 is the element count; addElement's true marks libraries as optional, so
        // input without it still decodes.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.LibrariesResponse", INSTANCE, 1);
        generatedDescriptor.addElement("libraries", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) LibrariesResponse.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptorInfo = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptorInfo);
        Lazy[] lazyArr = LibrariesResponse.childSerializers;
        boolean z = true;
        int iDecodeElementIndex = 0;
        List list = null;
        while (z) {
            // Reads indices until DECODE_DONE (-1). Index 0 is the only known element, and a
            // repeated libraries key decodes again with the earlier list passed as the previous
            // value.
            int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptorInfo);
            if (iDecodeElementIndex2 == -1) {
                z = false;
            } else {
                if (iDecodeElementIndex2 != 0) {
                    // Any other index reports an unknown field; the return null is reached only if
                    // that call returns normally.
                    KindDispatcher.throwUnknownField(iDecodeElementIndex2);
                    return null;
                }
                list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorInfo, 0, (KSerializer) lazyArr[0].getValue(), list);
                // Bit 0 of the mask records that libraries was read; for input {} the constructor
                // gets mask 0 and a null list.
                iDecodeElementIndex = 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptorInfo);
        return new LibrariesResponse(iDecodeElementIndex, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LibrariesResponse librariesResponse = (LibrariesResponse) obj;
        librariesResponse.getClass();
        List list = librariesResponse.libraries;
        SerialDescriptor serialDescriptorInfo = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptorInfo);
        Lazy[] lazyArr = LibrariesResponse.childSerializers;
        // Writes libraries unless it equals the empty list and the format does not ask for
        // defaults; for example, an empty list with encodeDefaults off is left out of the output.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptorInfo, 0) || !Objects2.areEqual(list, EmptyList.INSTANCE)) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptorInfo, 0, (KSerializer) lazyArr[0].getValue(), list);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptorInfo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
