package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend calls that SuspendContinuation2 and SuspendingContinuation2 resume.
public interface SuspendOwner {
    Object dispatch(long first, long second, Continuation continuation);

    Object runSuspend(Object first, Object second, Object third, Continuation continuation);
}
