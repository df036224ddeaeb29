package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class TimeRangeViewModel extends BaseViewModel {
    public final RepositoryAdapter params;
    public final StateFlow timeRange;

    public TimeRangeViewModel(RepositoryAdapter params) {
        this.params = params;
        // The handle must be a BackEntryHandle, because any other type throws ClassCastException
        // during construction.
        FlowRecord timeRangeFlow = new FlowRecord(
            (BackEntryHandle) params.handle, (byte) 3);
        CoroutineScope scope = ComposeHelpers.getViewModelScope(this);
        this.timeRange = RequestSender.stateIn(
            timeRangeFlow, scope, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
            new TimeRangeSource(2, RangeKind.TimeRange));
    }
}
