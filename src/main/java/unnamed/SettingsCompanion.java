package unnamed;

public final class SettingsCompanion {
    /**
     * Returns d77.a on every call and never builds a new serializer.
     */
    public final p13 serializer() {
        return d77.a;
    }
}
