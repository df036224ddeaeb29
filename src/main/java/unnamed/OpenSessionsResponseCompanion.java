package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of OpenSessionsResponse: hands out its serializer.
public final class OpenSessionsResponseCompanion {
    public KSerializer serializer() {
        return OpenSessionsResponseSerializer.INSTANCE;
    }
}
