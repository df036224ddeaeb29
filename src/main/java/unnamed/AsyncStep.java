package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that ResumeContinuation2 resumes.
public interface AsyncStep {
    Object run(Object input, Continuation continuation);
}
