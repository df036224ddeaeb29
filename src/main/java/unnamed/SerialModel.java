package unnamed;

/** Marks a class whose serializer is written beside it (kotlinx.serialization's @Serializable). */
public @interface SerialModel {
}
