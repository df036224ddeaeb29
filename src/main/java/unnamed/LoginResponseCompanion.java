package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of LoginResponse: hands out its serializer.
public final class LoginResponseCompanion {
    public KSerializer serializer() {
        return LoginResponseSerializer.INSTANCE;
    }
}
