package unnamed;

// Base of kotlinx.serialization's primitive array builders, as ByteArrayOutput extends it: the array built so far,
// grown to a capacity, and its length.
public abstract class PrimitiveBuilder {
    public abstract Object toByteArray();

    public abstract void ensureCapacity(int capacity);

    public abstract int length();
}
