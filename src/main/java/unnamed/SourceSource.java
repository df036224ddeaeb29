package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that SourceContinuation resumes.
public interface SourceSource {
    Object compose(Continuation continuation);
}
