package unnamed

import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavBackStack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// The settings screens' navigation: a key pushed onto the back stack.
class Navigator(@JvmField val backStack: NavBackStack<ShelfNavKey>) {
    fun navigate(key: ShelfNavKey) {
        backStack.add(key)
    }
}

// The settings screens' state: the display flags, the signed-in user (null while none is stored), the server's
// address, and the settings store's values by key name.
data class SettingsState(
    @JvmField val display: DisplaySettings,
    @JvmField val user: SessionUser?,
    @JvmField val server: String,
    @JvmField val values: Map<String, String>,
) {
    // The server's admin screens are for an admin or root.
    val isAdmin: Boolean get() = user?.isAdmin == true
}

/**
 * The app settings (settings home and the settings screens) over the settings repository: dark theme
 * (SwitchDarkThemeAction through setEnabledState), dynamic colour, list view (SwitchListView) and auto-select
 * finished (SwitchAutoSelectFinished), the last two the display settings' third and fourth flags.
 */
class SettingsViewModel(
    @JvmField val registry: ModuleRegistry,
    @JvmField val store: PreferenceStore,
    session: SessionStore,
) : BaseViewModel() {
    val state: StateFlow<SettingsState?> = combine(store.settingsFlow, session.user, store.changes()) { display, user, prefs ->
        SettingsState(display, user, (prefs[PrefKeys.SERVER_URL] as String?).orEmpty(),
            prefs.asMap().entries.associate { it.key.name to it.value.toString() })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onAction(action: Any) {
        viewModelScope.launch {
            when (action) {
                is SwitchDarkThemeAction -> registry.setEnabledState(action.isDarkMode)
                is SwitchListView -> save { DisplaySettings.copyOf(it, false, false, action.isListView, false, 11) }
                is SwitchAutoSelectFinished -> save { DisplaySettings.copyOf(it, false, false, false, action.enabled, 7) }
            }
        }
    }

    fun setDynamicTheme(enabled: Boolean) {
        viewModelScope.launch { save { DisplaySettings.copyOf(it, false, enabled, false, false, 13) } }
    }

    private suspend fun save(change: (DisplaySettings) -> DisplaySettings) {
        store.saveSettings(change(store.settingsFlow.first()))
    }
}

/**
 * The account's actions (the user and server shown come from the settings state): the password change
 * (ServerApi.changePassword; its message, the server's refusal or the confirmation, in passwordMessage) and signing out.
 */
class AccountViewModel(@JvmField val api: ServerApi, @JvmField val signOut: SignOut) : BaseViewModel() {
    @JvmField val passwordMessage = MutableStateFlow<String?>(null)

    fun changePassword(current: String, new: String, done: String) {
        viewModelScope.launch {
            passwordMessage.value = api.changePassword(ChangePasswordRequest(current, new)).fold(
                onSuccess = { done },
                onFailure = { (it as? HttpStatusException)?.body?.trim()?.takeUnless(String::isEmpty) ?: it.message ?: it.toString() },
            )
        }
    }

    fun signOut() {
        passwordMessage.value = null
        viewModelScope.launch { signOut.run() }
    }
}
