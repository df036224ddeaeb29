/*
 * Loads the server settings by sending an empty partial update at construction. It keeps the
 * answer as saved and rebuilds the draft from that answer. The screen edits the draft through edit
 * and sends it back with save, which takes the same path. Each send and purge runs in
 * viewModelScope and replaces the state, and the message reports the last outcome.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

// The server settings view model (keys ServerSettings, Localization): the server's settings as last answered, a draft of
// the ones updateSettings takes, saved; the cache and the item cache purged.
data class ServerSettingsState(
    @JvmField val saved: JsonObject = JsonObject(emptyMap()),
    @JvmField val draft: SettingsRequest = SettingsRequest(),
    @JvmField val message: String? = null,
)

class ServerSettingsViewModel(@JvmField val api: ServerApi) : BaseViewModel() {
    @JvmField val state = MutableStateFlow(ServerSettingsState())

    // A partial update with no keys changes nothing and answers the server's settings.
    init { send(SettingsRequest(), null) }

    /**
     * A successful answer replaces the whole state, with done as the message: null at start and
     * Saved after a save. A failure keeps saved and draft and shows only the error message.
     */
    private fun send(request: SettingsRequest, done: String?) {
        viewModelScope.launch {
            api.updateSettings(request).onSuccess { r ->
                val s = r.serverSettings ?: JsonObject(emptyMap())
                fun text(k: String) = (s[k] as? JsonPrimitive)?.contentOrNull
                fun flag(k: String) = (s[k] as? JsonPrimitive)?.booleanOrNull
                fun number(k: String) = (s[k] as? JsonPrimitive)?.intOrNull
                // Values that are missing or not primitives read as null; for example,
                // backupsToKeep 3 gives 3. The args are positional until language, so logLevel is
                // left null and never copied into the draft.
                state.value = ServerSettingsState(s, SettingsRequest(flag("scannerFindCovers"), flag("storeCoverWithItem"),
                    flag("storeMetadataWithItem"), text("backupSchedule"), number("backupsToKeep"), number("maxBackupSize"),
                    flag("sortingIgnorePrefix"), flag("chromecastEnabled"), text("dateFormat"), text("timeFormat"),
                    text("podcastEpisodeSchedule"), language = text("language")), done)
            }.onFailure { state.value = state.value.copy(message = it.message) }
        }
    }

    /**
     * Any edit clears the message, so a previous Saved or error disappears once the user changes
     * something.
     */
    fun edit(change: (SettingsRequest) -> SettingsRequest) { state.value = state.value.copy(draft = change(state.value.draft), message = null) }

    fun save() = send(state.value.draft, "Saved")

    fun purgeCache() = purge { api.purgeCache() }

    fun purgeItemCache() = purge { api.purgeItemCache() }

    private fun purge(call: suspend () -> Result<*>) {
        viewModelScope.launch {
            val result = call()
            // A success shows Cache purged, and a failure shows its exception message.
            state.value = state.value.copy(message = result.exceptionOrNull()?.message ?: "Cache purged")
        }
    }
}
