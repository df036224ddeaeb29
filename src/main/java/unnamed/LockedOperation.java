package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call under a mutex that SuspendWrapperTwo resumes.
public interface LockedOperation {
    Object execute(Object input, Continuation continuation);
}
