package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the suspend call that NameContinuation resumes.
public interface NameResolver {
    Object response(Continuation continuation);
}
