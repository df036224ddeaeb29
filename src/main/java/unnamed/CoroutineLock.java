package unnamed;

// The lock request that MutexContinuation keeps across its suspension.
public interface CoroutineLock {
}
