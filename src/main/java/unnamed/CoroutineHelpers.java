/*
 * Static forwarders: launch goes through CoroutineLauncher's mask handling, and the other two call
 * Kotlin library functions with untyped arguments cast to their types.
 */
package unnamed;

import java.io.Closeable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// R8-merged holder of coroutine and stdlib calls: launch, withContext, Closeable.use's closeFinally.
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Job launch(Object scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLauncher.launch((CoroutineScope) scope, context, block, mask);
    }

    public static Object runWithContext(Object context, Object block, Continuation continuation) {
        // The result may be COROUTINE_SUSPENDED, which the caller must pass back up.
        return BuildersKt.withContext((CoroutineContext) context, (Function2) block, continuation);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With a null cause this just closes; otherwise a failure from close is added to cause as
        // suppressed, not thrown.
        CloseableKt.closeFinally(closeable, cause);
    }
}
