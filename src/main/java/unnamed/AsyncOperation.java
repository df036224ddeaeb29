package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that ContinuationStateC resumes.
public interface AsyncOperation {
    Object execute(Object input, Continuation continuation);
}
