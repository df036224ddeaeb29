/*
 * Wraps a flow so that repeated equal values in a row, compared by equals, are emitted only once.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// kotlinx.coroutines.flow operators: observe = distinctUntilChanged.
public final class FlowFactory {
    public static Flow observe(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
