package unnamed;

public final class SerializerHolder3 {
    /**
     * Returns the shared static instance; no new serializer is created per call.
     */
    public final FieldSerializer serializer() {
        return SerializerImpl3.FieldSerializerSerializerObjectsInstance;
    }
}
