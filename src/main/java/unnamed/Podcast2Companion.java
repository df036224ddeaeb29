package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link Podcast2}: hands out its serializer. */
public final class Podcast2Companion {
    public final KSerializer serializer() {
        return Podcast2Serializer.INSTANCE;
    }
}
