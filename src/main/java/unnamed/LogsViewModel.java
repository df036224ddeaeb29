package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// The server logs screen's view model (SwitchingProvider case 10): LogsScreen collects uiState; it starts loading with the DEBUG level and no search.
// Its calls (LogsCalls) go to the repository's server API and keep the server's settings in the settings store.
public final class LogsViewModel extends BaseViewModel {
    public final ItemRepository repository;
    public final SettingsStore settings;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(
            new LogsUiState(LoadingState.INSTANCE, EmptyList.INSTANCE, LogLevel.DEBUG, LogLevel.DEBUG, ""));
    public final StateFlow uiState = state;

    public LogsViewModel(ItemRepository repository, SettingsStore settings) {
        this.repository = repository;
        this.settings = settings;
    }
}
