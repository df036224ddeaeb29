package unnamed;

/**
 * Always returns the single shared BookSerializer instance.
 */
public final class BookSerializerHolder {
    public final FieldSerializer serializer() {
        return BookSerializer.INSTANCE;
    }
}
