package unnamed;

public final class StoredModelCompanion {
    /**
     * Always returns the same serializer instance.
     */
    public final FieldSerializer serializer() {
        return StoredModelSerializer.INSTANCE;
    }
}
