package unnamed;

public final class ConfigSerializers {

    /**
     * Always returns the shared ConfigSerializer instance.
     */
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
