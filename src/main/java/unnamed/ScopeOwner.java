package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that SuspendContinuation6 resumes (MultiKindHolder keeps one too).
public interface ScopeOwner {
    Object process(Object input, Continuation continuation);
}
