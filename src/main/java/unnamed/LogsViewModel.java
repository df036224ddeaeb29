package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// The server logs screen's view model (SwitchingProvider case 10): LogsScreen collects uiState; it starts loading with the DEBUG level and no search.
public final class LogsViewModel extends BaseViewModel {
    public final ItemRepository repository;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(
            new LogsUiState(LoadingState.INSTANCE, EmptyList.INSTANCE, LogLevel.DEBUG, LogLevel.DEBUG, ""));
    public final StateFlow uiState = state;

    public LogsViewModel(ItemRepository repository) {
        this.repository = repository;
    }
}
