/*
 * Base for messages that report their encoded size and write themselves, with a hash-code slot
 * starting at 0.
 */
package unnamed;

public abstract class SerializableMessage {

    protected int memoizedHashCode = 0;

    public abstract int measureSize(SizeCounter counter);

    public abstract void writeTo(ProtoWriter writer);
}
