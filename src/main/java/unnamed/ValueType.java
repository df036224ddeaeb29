package unnamed;

// The type of a TypedEntry's value.
public interface ValueType {
}
