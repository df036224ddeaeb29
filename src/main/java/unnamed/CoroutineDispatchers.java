package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// The empty coroutine context under the name its callers use.
public final class CoroutineDispatchers {
    public static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    private CoroutineDispatchers() {
    }
}
