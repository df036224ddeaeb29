package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link SessionsResponse}: hands out its serializer. */
public final class SessionsResponseCompanion {
    public final KSerializer serializer() {
        return SessionsResponseSerializer.INSTANCE;
    }
}
