package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link LoginStatusResponse}: hands out its serializer. */
public final class LoginStatusResponseCompanion {
    public final KSerializer serializer() {
        return LoginStatusResponseSerializer.INSTANCE;
    }
}
