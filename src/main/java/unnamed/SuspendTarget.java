package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that SuspendInvoker resumes.
public interface SuspendTarget {
    Object run(Object input, Continuation continuation);
}
