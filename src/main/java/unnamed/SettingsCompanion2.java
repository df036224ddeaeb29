package unnamed;

public final class SettingsCompanion2 {
    /**
     * Returns ItemPolymorphicSerializer.d on every call and never builds a new serializer.
     */
    public final p13 serializer() {
        return ItemPolymorphicSerializer.d;
    }
}
