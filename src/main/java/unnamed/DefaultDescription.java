package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of Podcast: hands out its serializer.
public final class DefaultDescription {
    public KSerializer serializer() {
        return PodcastSerializer.INSTANCE;
    }
}
