package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link Podcast}: hands out its serializer. */
public final class DefaultDescription {
    public final KSerializer serializer() {
        return PodcastSerializer.INSTANCE;
    }
}
