/*
 * Forwards awaitAll to the kotlinx.coroutines AwaitKt version, casting the argument to Collection
 * so a non-collection fails with ClassCastException.
 */
package unnamed;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AwaitKt;

// kotlinx.coroutines awaitAll on a collection of Deferred.
public final class Awaits {
    private Awaits() {
    }

    public static Object awaitAll(Object deferreds, Continuation continuation) {
        return AwaitKt.awaitAll((Collection) deferreds, continuation);
    }
}
