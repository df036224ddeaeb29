package unnamed;

public final class SerializerAccessor {
    /**
     * Always returns the shared Serializer.INSTANCE.
     */
    public final FieldSerializer serializer() {
        return Serializer.INSTANCE;
    }
}
