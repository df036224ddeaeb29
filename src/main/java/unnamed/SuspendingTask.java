package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that ResumableCall3 resumes.
public interface SuspendingTask {
    Object run(Continuation continuation);
}
