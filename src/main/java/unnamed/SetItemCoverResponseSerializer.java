/*
 * Converts SetItemCoverResponse to and from kotlinx.serialization formats with a two-element
 * descriptor: a required success flag at index 0 and an optional, nullable cover string at index
 * 1. deserialize loops over the decoder's element indexes, fills locals and a seen bitmask, then
 * builds the response. serialize always writes success and writes cover only when the format wants
 * defaults or when cover is non-null.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of SetItemCoverResponse (POST /api/items/{id}/cover): success required, cover optional and nullable.
public final class SetItemCoverResponseSerializer implements KSerializerLike {
    public static final SetItemCoverResponseSerializer INSTANCE = new SetItemCoverResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.SetItemCoverResponse", INSTANCE, 2);
        generated.addElement("success", false);
        // Marking cover optional lets input without a cover key decode, and cover then stays null.
        generated.addElement("cover", true);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        boolean success = false;
        String cover = null;
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            if (index == 0) {
                success = in.decodeBooleanElement(descriptor, 0);
            } else if (index == 1) {
                // The nullable variant accepts an explicit null value for cover as well as a
                // string.
                cover = (String) in.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, cover);
            } else {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            // Example: success alone gives seen 1, and success with cover gives 3.
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        // The bitmask goes last here, where SessionsResponse takes it first; the argument order
        // must follow each constructor.
        return new SetItemCoverResponse(success, cover, seen);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SetItemCoverResponse response = (SetItemCoverResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeBooleanElement(descriptor, 0, response.success);
        // A null cover is left out of the output unless the encoder's shouldEncodeElementDefault
        // asks for defaults to be written.
        if (out.shouldEncodeElementDefault(descriptor, 1) || response.cover != null) {
            out.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, response.cover);
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
