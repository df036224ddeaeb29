/*
 * Launches a coroutine, filling in context and start from the mask bits.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// kotlinx.coroutines BuildersKt.launch; mask is the $default mask of context and start.
public final class CoroutineLauncher {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Bit 1 or a null context gives EmptyCoroutineContext; bit 2 picks DEFAULT, and its
        // absence picks UNDISPATCHED. Mask 3 gives the empty context and DEFAULT; mask 0 gives the
        // given context and UNDISPATCHED.
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED, block);
    }
}
