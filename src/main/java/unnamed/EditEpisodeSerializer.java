/*
 * Converts EditEpisode values to and from kotlinx.serialization structures with two required
 * string elements, itemId at index 0 and episodeId at index 1. A single shared instance and
 * descriptor are built in the static block. Serialize writes both elements in index order.
 * Deserialize reads elements in whatever order the decoder reports and records which ones it saw
 * before building the result.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class EditEpisodeSerializer implements KSerializerLike {
    private static final SerialDescriptor descriptor;

    public static final EditEpisodeSerializer INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return EditEpisodeSerializer.descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor's element indexes; both are plain string
        // serializers, so neither element takes null.
        KSerializer[] childSerializers = new KSerializer[2];
        childSerializers[0] = StringSerializer.INSTANCE;
        childSerializers[1] = StringSerializer.INSTANCE;
        return childSerializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EditEpisode editEpisode = (EditEpisode) obj;
        SerialDescriptor descriptor = EditEpisodeSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, editEpisode.itemId);
        beginStructure.encodeStringElement(descriptor, 1, editEpisode.episodeId);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EditEpisodeSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String str = null;
        String str2 = null;
        // The loop ends only when decodeElementIndex returns -1, which means the decoder has no
        // more elements for this structure.
        boolean z = true;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(descriptor, 0);
                // Bit 0 of i marks itemId as read and bit 1 marks episodeId. A complete input ends
                // with i = 3, and one lacking episodeId ends with i = 1. EditEpisode receives this
                // mask together with both values.
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(descriptor, 1);
                i |= 2;
            } else {
                // Any index other than -1, 0 or 1 goes to throwUnknownField; the null return is
                // reached only if that call returns.
                KindDispatcher.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor);
        return new EditEpisode(str, i, str2);
    }

    static {
        EditEpisodeSerializer editEpisodeSerializer = new EditEpisodeSerializer();
        INSTANCE = editEpisodeSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.halim.shelfdroid.core.ui.navigation.EditEpisode", editEpisodeSerializer, 2);
        // False marks the element as not optional, so both elements are required in the
        // descriptor.
        generatedDescriptor.addElement("itemId", false);
        generatedDescriptor.addElement("episodeId", false);
        descriptor = generatedDescriptor;
    }
}
