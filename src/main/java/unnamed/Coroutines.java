package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

// kotlinx.coroutines BuildersKt (launch, async) and CoroutineContext.plus.
public final class Coroutines {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch$default(scope, context, (mask & 2) != 0 ? null : CoroutineStart.UNDISPATCHED, block, mask, null);
    }

    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.async$default(scope, context, (mask & 2) != 0 ? null : CoroutineStart.UNDISPATCHED, block, mask, null);
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
