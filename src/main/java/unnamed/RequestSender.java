/*
 * Static forwarders with no state of their own. Two of them turn a MutableStateFlow into its
 * read-only StateFlow view. One shares a cold Flow as a StateFlow inside a coroutine scope. One
 * lays out a lazy vertical list through LazyLists.LazyColumn.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

// R8-merged holder: its kotlinx.coroutines.flow members (stateIn, asStateFlow) and foundation's LazyColumn (send).
public final class RequestSender {
    /**
     * The result holds initialValue until the upstream emits, then its latest emission. The
     * started policy decides when collection begins and ends, and the sharing runs in scope until
     * that scope is cancelled.
     */
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static StateFlow asStateFlow(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /**
     * Same delegate as asStateFlow. Either name gives a view that reads the same state but cannot
     * set it.
     */
    public static StateFlow readOnly(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /**
     * Every argument passes through in order and unchanged. Composer, changed and defaults are
     * Compose call bookkeeping, so callers must supply them exactly as a composable call of
     * LazyColumn would.
     */
    public static void send(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, Composer composer, int changed, int defaults) {
        LazyLists.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }
}
