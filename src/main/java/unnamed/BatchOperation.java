package unnamed;

import kotlin.coroutines.Continuation;

// Owner of the batch call that SuspendWrapper resumes.
public interface BatchOperation {
    Object execute(Object input, Continuation continuation);
}
