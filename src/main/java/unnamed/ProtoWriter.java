package unnamed;

// The writer that a SerializableMessage writes itself to.
public interface ProtoWriter {
}
