package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

// R8-merged holder: its kotlinx.coroutines members (ThreadContextKt).
public final class ya0 {
    public static Object J(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    public static Object O(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void I(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
