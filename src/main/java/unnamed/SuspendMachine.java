package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that SuspendingContinuation resumes.
public interface SuspendMachine {
    Object resume(Object first, Object second, Continuation continuation);
}
