/*
 * Creates a MutableStateFlow holding the given start value; each call returns a new, independent
 * flow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow under a renamed holder.
public final class StateCells {
    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
