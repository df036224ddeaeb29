/*
 * Static helpers that join two coroutine contexts and launch a coroutine.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine context plus and launch (mask 3: default context and start). */
public final class CoroutineOps {
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Bit 1 or a null context falls back to EmptyCoroutineContext; with mask 2 and a non-null
        // context, that context is kept.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // Start is always DEFAULT here, whatever bit 2 says, unlike CoroutineLauncher.
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }
}
