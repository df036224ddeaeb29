package unnamed;

// The counter that a SerializableMessage measures its size with.
public interface SizeCounter {
}
