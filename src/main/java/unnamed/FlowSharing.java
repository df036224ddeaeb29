/*
 * Exposes FlowKt.stateIn as one static call. The returned StateFlow holds initialValue until the
 * upstream emits, and sharing starts and stops in scope as started decides.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

// kotlinx.coroutines FlowKt.stateIn under the name the view models use.
public final class FlowSharing {
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
