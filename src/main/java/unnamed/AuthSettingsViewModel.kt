package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The admin's authentication settings screen (SwitchingProvider index 2): loads, edits, discovers and saves through AuthSessionService.
class AuthSettingsViewModel(private val service: AuthSessionService) : BaseViewModel() {
    private val _state = MutableStateFlow(AuthSettingsState())

    // The config loads each time collection starts; upstream stays active 5 s after the last collector.
    val uiState: StateFlow<AuthSettingsState> = _state
        .onStart { load() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AuthSettingsState())

    fun refresh() {
        viewModelScope.launch { load() }
    }

    // The screen's events (UiEventHandler case 5). Edits change the edited config only; the saved
    // one stays until a save reloads it. Nothing is edited before the config has loaded.
    fun onRedirect(action: RedirectAction) {
        if (action is SetOpenIdLoginEnabled) {
            _state.update { state ->
                val config = state.editedConfig ?: return@update state
                val methods = config.enabledMethods - AuthMethod.OpenId
                val edited = config.copy(enabledMethods = if (action.enabled) methods + AuthMethod.OpenId else methods)
                state.copy(mode = ReadyMode(edited), editedConfig = edited, status = null)
            }
        }
    }

    // The form's other edits (its fields, the local sign-in switch) go to the edited config likewise.
    fun edit(change: (AuthConfig) -> AuthConfig) {
        _state.update { state ->
            val edited = change(state.editedConfig ?: return@update state)
            state.copy(mode = ReadyMode(edited), editedConfig = edited, status = null)
        }
    }

    fun discover(submitted: AuthConfig) {
        viewModelScope.launch { _state.value = service.resolveDiscovery(_state.value, submitted) }
    }

    fun save() {
        viewModelScope.launch { _state.value = service.saveAuthState(_state.value) }
    }

    private suspend fun load() {
        _state.value = service.loadProviderConfig()
    }
}
