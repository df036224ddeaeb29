package unnamed;

public final class SerializerProvider3 {
    public final FieldSerializer serializer() {
        // Every call returns the same shared serializer instance.
        return ModelSerializer.INSTANCE;
    }
}
