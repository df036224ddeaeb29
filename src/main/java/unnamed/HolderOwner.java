package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that HolderContinuation resumes.
public interface HolderOwner {
    Object resume(Object input, Continuation continuation);
}
