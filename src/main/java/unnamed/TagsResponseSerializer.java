/*
 * Converts TagsResponse to and from the kotlinx.serialization wire format as a structure with one
 * optional element, "tags". The list serializer for that element comes from
 * TagsResponse.CHILD_SERIALIZERS[0] and is looked up on every use. deserialize reads element
 * indices until the decoder reports the end, and records which elements arrived in a bit mask that
 * goes to the TagsResponse constructor along with the values. serialize writes tags only when the
 * format asks for defaults or the list is not the empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// Serializer of TagsResponse (GET /api/tags): the optional list of tag names.
public final class TagsResponseSerializer implements KSerializerLike {
    public static final TagsResponseSerializer INSTANCE = new TagsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.network.response.TagsResponse", INSTANCE, 1);
        // Passing true marks the element optional, so input without a "tags" key still decodes.
        generated.addElement("tags", true);
        descriptor = generated;
    }

    private static KSerializer tags() {
        return (KSerializer) TagsResponse.CHILD_SERIALIZERS[0].getValue();
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{tags()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        int seen = 0;
        List tags = null;
        // -1 is CompositeDecoder.DECODE_DONE, which the decoder returns once no elements remain.
        for (int index = in.decodeElementIndex(descriptor); index != -1; index = in.decodeElementIndex(descriptor)) {
            // This descriptor has only one element, so any index other than 0 goes to
            // KindDispatcher.throwUnknownField.
            if (index != 0) {
                KindDispatcher.throwUnknownField(index);
                return null;
            }
            tags = (List) in.decodeSerializableElement(descriptor, 0, tags(), tags);
            // Bit 0 of seen records that tags was read. When the key is absent, seen stays 0 and
            // tags stays null.
            seen |= 1;
        }
        in.endStructure(descriptor);
        return new TagsResponse(seen, tags);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        TagsResponse response = (TagsResponse) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        // With encodeDefaults off, an empty tags list is left out of the output, while a list such
        // as ["a"] is written.
        if (out.shouldEncodeElementDefault(descriptor, 0) || !response.tags.equals(EmptyList.INSTANCE)) {
            out.encodeSerializableElement(descriptor, 0, tags(), response.tags);
        }
        out.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
