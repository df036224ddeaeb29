/*
 * Suspends until the flow emits its first value and returns it, through FlowKt.first.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// R8-merged holder: u = Flow.first.
public final class po1 {
    public static Object u(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }
}
