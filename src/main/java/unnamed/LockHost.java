package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the lock wait that MutexContinuation resumes.
public interface LockHost {
    Object awaitLock(Continuation continuation);
}
