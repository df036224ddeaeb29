package unnamed;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion2 {
    /**
     * Returns ItemPolymorphicSerializer.d on every call and never builds a new serializer.
     */
    public final KSerializer serializer() {
        return ItemPolymorphicSerializer.d;
    }
}
