package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The open sessions screen's one-off answer: a close failed (its message).
class OpenSessionFailed(@JvmField val message: String?) : SessionEvent

// The open sessions view model (key OpenSession): the server's open sessions, one closed on MediaSelected.
class OpenSessionViewModel(@JvmField val api: ServerApi) : BaseViewModel() {
    @JvmField val state = MutableStateFlow(OpenSessionState(LoadingState.INSTANCE, emptyList<Any?>(), null))

    init { viewModelScope.launch { load(null) } }

    private suspend fun load(event: SessionEvent?) {
        api.getOpenSessions().onSuccess {
            state.value = OpenSessionState(LoadedState(), it.sessions, event)
        }.onFailure { state.value = OpenSessionState(LoadedState(), state.value.sessions, OpenSessionFailed(it.message)) }
    }

    fun onEvent(event: SessionEvent) {
        if (event is MediaSelected) viewModelScope.launch {
            api.closeSession(event.id).onSuccess { load(null) }
                .onFailure { state.value = OpenSessionState(state.value.loadState, state.value.sessions, OpenSessionFailed(it.message)) }
        }
    }
}
