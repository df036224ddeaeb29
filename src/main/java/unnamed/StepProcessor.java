package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that SuspendContinuation5 resumes.
public interface StepProcessor {
    Object process(Object first, Object second, Object third, Continuation continuation);
}
