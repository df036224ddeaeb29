package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of LoginStatusResponse: hands out its serializer.
public final class LoginStatusResponseCompanion {
    public KSerializer serializer() {
        return LoginStatusResponseSerializer.INSTANCE;
    }
}
