/*
 * Static wrappers over the kotlinx.coroutines builders, delay and context addition. launch and
 * async read the same bitmask: bit 1 or a null context selects the empty context, and bit 2
 * selects DEFAULT start. With bit 2 clear, the coroutine starts UNDISPATCHED.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

// kotlinx.coroutines BuildersKt (launch, async), delay and CoroutineContext.plus.
public final class Coroutines {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Example: mask 3 gives EmptyCoroutineContext with DEFAULT start. Mask 0 with a non-null
        // context runs block in that context, undispatched, on the calling thread until its first
        // suspension.
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED, block);
    }

    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.async(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED, block);
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        // Returns COROUTINE_SUSPENDED when the delay suspends; the continuation is resumed once
        // timeMillis have passed.
        return DelayKt.delay(timeMillis, continuation);
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        // Elements of second replace elements of first that have the same key.
        return first.plus(second);
    }
}
