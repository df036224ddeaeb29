package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of the feed Episode: hands out its serializer.
public final class EpisodeCompanion {
    public KSerializer serializer() {
        return FeedEpisodeSerializer.INSTANCE;
    }
}
