/*
 * Gathers static wrappers over kotlinx.coroutines flow factories, plus shared marker constants.
 * The four state factories each return a new MutableStateFlow seeded with the given value, and
 * stateIn turns a flow into a StateFlow shared in the given scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.Symbol;

/** Coroutines' state-flow factories and marker symbols (the Compose members of this holder are not here). */
public final class SealedMarkers {
    public static final Symbol CLOSED = new Symbol("REMOVED_TASK");
    public static final Symbol SEALED = new Symbol("SEALED");
    /**
     * One zero-length array shared by all callers, since an empty array cannot change.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static MutableStateFlow stateOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow createState(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow stateFlowOf(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow createStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * initialValue is the value until the upstream emits; started decides when collection begins
     * and ends.
     */
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
