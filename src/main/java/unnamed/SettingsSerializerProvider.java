package unnamed;

public final class SettingsSerializerProvider {

    /**
     * Returns the shared SettingsSerializerImpl instance on every call.
     */
    public final FieldSerializer serializer() {
        return SettingsSerializerImpl.INSTANCE;
    }
}
