package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion of {@link UserPrefs}: hands out its serializer. */
public final class UserPrefsCompanion {
    public final KSerializer serializer() {
        return UserPrefsSerializer.INSTANCE;
    }
}
