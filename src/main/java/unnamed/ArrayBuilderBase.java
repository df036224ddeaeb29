package unnamed;

// Base of kotlinx.serialization's unsigned array builders, as LongArrayBuilder extends it: the array built so far,
// grown to a capacity, and its size.
public abstract class ArrayBuilderBase {
    public abstract Object build();

    public abstract void ensureCapacity(int capacity);

    public abstract int getSize();
}
