package unnamed;

// The key that SuspendWrapper keeps across its suspension.
public interface KeyHolder {
}
