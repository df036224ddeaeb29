package unnamed;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion2 {
    /**
     * Returns ItemPolymorphicSerializer.INSTANCE on every call and never builds a new serializer.
     */
    public final KSerializer serializer() {
        return ItemPolymorphicSerializer.INSTANCE;
    }
}
