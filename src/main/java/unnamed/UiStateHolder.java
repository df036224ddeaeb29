package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

// The screen's one-off events, read-only for the UI.
public final class UiStateHolder {
    public final SharedFlow events;

    public UiStateHolder(MutableSharedFlow events) {
        this.events = FlowKt.asSharedFlow(events);
    }
}
