package unnamed;

// The call state that SuspendCallContinuation keeps across its suspension.
public interface CallState {
}
