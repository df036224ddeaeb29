/*
 * Builds a coroutine scope from a context and makes a read-only snapshot of a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Small shared helpers. */
public final class CommonFunctions {
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static List toImmutable(List list) {
        // Copying into an ArrayList means later changes to list do not show through; a null list
        // throws NullPointerException.
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
