/*
 * kotlinx.serialization serializer for EpisodeKey, with two required string elements: itemId at
 * index 0 and episodeId at index 1. deserialize collects whichever elements the decoder reports,
 * marks each in seen, and passes both strings and seen to the EpisodeKey constructor; serialize
 * always writes both.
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

public final class EpisodeSerializer implements GeneratedSerializer {
    public static final EpisodeSerializer INSTANCE = new EpisodeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        EpisodeSerializer episodeSerializer = INSTANCE;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.shelfdroid.core.ui.navigation.Episode", episodeSerializer, 2);
        // The false flag makes each element required, so the descriptor reports neither as
        // optional.
        generatedDescriptor.addElement("itemId", false);
        generatedDescriptor.addElement("episodeId", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // seen gets bit 1 for itemId and bit 2 for episodeId; a payload holding only episodeId
        // leaves seen at 2.
        int seen = 0;
        String itemId = null;
        String episodeId = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                itemId = composite.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index != 1) {
                // Any index other than -1, 0 or 1 goes to KindDispatcher.throwUnknownField, and
                // the method returns null only if that call returns.
                KindDispatcher.throwUnknownField(index);
                return null;
            } else {
                episodeId = composite.decodeStringElement(desc, 1);
                seen |= 2;
            }
        }
        composite.endStructure(desc);
        return new EpisodeKey(itemId, seen, episodeId);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        EpisodeKey episode = (EpisodeKey) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Both fields are written every time, in index order, with no check against defaults.
        composite.encodeStringElement(desc, 0, episode.itemId);
        composite.encodeStringElement(desc, 1, episode.episodeId);
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
