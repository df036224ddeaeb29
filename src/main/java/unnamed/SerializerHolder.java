package unnamed;

public final class SerializerHolder {
    /**
     * Returns the shared FieldSerializers instance on every call rather than building a new
     * serializer.
     */
    public final FieldSerializer serializer() {
        return FieldSerializers.INSTANCE;
    }
}
