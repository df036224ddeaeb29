package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that HostContinuation resumes.
public interface ResultHost {
    Object process(Object input, Continuation continuation);
}
