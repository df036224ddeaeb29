/*
 * Exposes two kotlinx.coroutines scope builders as static Java calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// kotlinx.coroutines CoroutineScopeKt: CoroutineScope(context) and coroutineScope(block).
public final class Scopes {
    /**
     * The library adds a Job when the context lacks one, so the scope can be cancelled as a whole.
     */
    public static CoroutineScope of(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Object runScoped(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
