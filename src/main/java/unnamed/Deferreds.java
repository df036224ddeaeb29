/*
 * Casts its argument to Deferred and awaits it, so a non-Deferred argument throws
 * ClassCastException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

// kotlinx.coroutines Deferred.await.
public final class Deferreds {
    private Deferreds() {
    }

    public static Object await(Object deferred, Continuation continuation) {
        return ((Deferred) deferred).await(continuation);
    }
}
