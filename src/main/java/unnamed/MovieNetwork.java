package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the lookup that SuspendingLookup resumes.
public interface MovieNetwork {
    Object lookup(Object query, Continuation continuation);
}
