/*
 * Static entry points to kotlinx.coroutines flow calls that take the Continuation explicitly, so
 * Java callers can invoke the suspend functions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

// R8-merged holder: its kotlinx.coroutines.flow members (stateIn, first).
public final class FlowOps {
    /**
     * The StateFlow holds initialValue until the upstream emits, and collection runs in scope as
     * started decides.
     */
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    /**
     * Fails with NoSuchElementException if the flow completes without emitting.
     */
    public static Object first(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
