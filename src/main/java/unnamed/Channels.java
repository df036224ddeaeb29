/*
 * Untyped bridge to awaitClose. It casts the scope and callback and suspends on the given
 * continuation, so wrong argument types fail with ClassCastException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

// kotlinx.coroutines ProducerScope.awaitClose.
public final class Channels {
    private Channels() {
    }

    public static Object awaitClose(Object scope, Object block, Continuation continuation) {
        return ProduceKt.awaitClose((ProducerScope) scope, (Function0) block, continuation);
    }
}
