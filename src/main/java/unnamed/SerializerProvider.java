package unnamed;

public final class SerializerProvider {
    /**
     * Always returns the shared TargetSerializer instance; no new object is made per call.
     */
    public final FieldSerializer serializer() {
        return TargetSerializer.INSTANCE;
    }
}
