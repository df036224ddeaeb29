/*
 * Creates hot state flows. Both mutable methods return a new MutableStateFlow starting at the
 * given value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// kotlinx.coroutines.flow StateFlowKt.MutableStateFlow and FlowKt.stateIn.
public final class StateFlows {
    public static MutableStateFlow mutable(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static MutableStateFlow mutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * Shares the upstream flow in scope, starting as the started policy says. It reports
     * initialValue until the upstream emits, and sharing ends when scope is cancelled.
     */
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
