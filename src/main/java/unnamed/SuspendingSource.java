package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend calls that CollectContinuation and SuspendContinuation resume.
public interface SuspendingSource {
    Object run(Object first, Object collector, Continuation continuation);

    Object resumeWith(Continuation continuation);
}
