package unnamed;

// A step that SuspendContinuation5 keeps across its suspension.
public interface Step {
}
