package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that SuspendCallContinuation resumes.
public interface SuspendCallTarget {
    Object call(Object first, Object second, Continuation continuation);
}
