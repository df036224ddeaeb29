package unnamed;

/** Stands for kotlinx.serialization's GeneratedSerializer. */
public interface KSerializerLike extends GeneratedSerializer {
}
