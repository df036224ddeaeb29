package unnamed;

/** UserEntity's column adapters: type (enum name), librariesAccessible and itemTagsAccessible (comma lists). */
public final class CompositeValue {
    public final ValueCodec typeAdapter;
    public final ValueCodec librariesAccessibleAdapter;
    public final ValueCodec itemTagsAccessibleAdapter;
    public final byte kind;

    public CompositeValue(ValueCodec typeAdapter, ValueCodec librariesAccessibleAdapter, ValueCodec itemTagsAccessibleAdapter, byte kind) {
        this.typeAdapter = typeAdapter;
        this.librariesAccessibleAdapter = librariesAccessibleAdapter;
        this.itemTagsAccessibleAdapter = itemTagsAccessibleAdapter;
        this.kind = kind;
    }
}
