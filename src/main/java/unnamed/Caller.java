package unnamed;

// The caller that HolderContinuation keeps across its suspension.
public interface Caller {
}
