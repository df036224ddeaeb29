package unnamed;

public final class SerializerHolder4 {
    /**
     * Always returns the shared Serializer4.INSTANCE.
     */
    public final FieldSerializer serializer() {
        return Serializer4.INSTANCE;
    }
}
