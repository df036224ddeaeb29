package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The view models of the admin screens that the tree has none for (API keys, the scheduler overview), and the logs
// screen's loading, written over ServerApi's calls.

private fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

// The API keys screen: the server's keys, the users a key may act for, the secret of the key just created (shown
// once) and the last failure.
data class ApiKeysState(
    val keys: List<JsonObject> = emptyList(),
    val users: List<ServerUser> = emptyList(),
    val createdSecret: String? = null,
    val message: String? = null,
)

// Lists, creates, activates/deactivates and deletes the server's API keys.
class ApiKeysViewModel(private val api: ServerApi) : BaseViewModel() {
    private val _state = MutableStateFlow(ApiKeysState())
    val state: StateFlow<ApiKeysState> = _state

    init {
        viewModelScope.launch {
            api.getUsers(null).onSuccess { response -> _state.update { it.copy(users = response.users) } }
            load()
        }
    }

    private suspend fun load() {
        api.getApiKeys()
            .onSuccess { response -> _state.update { it.copy(keys = response.apiKeys) } }
            .onFailure { error -> _state.update { it.copy(message = error.message) } }
    }

    // expiresIn: seconds, null for a key that never expires; userId null: the signed-in user.
    fun create(name: String, expiresIn: Long?, userId: String?) {
        viewModelScope.launch {
            api.createApiKey(CreateApiKeyRequest(name.trim(), expiresIn, true, userId))
                .onSuccess { response ->
                    _state.update { it.copy(createdSecret = response.apiKey?.text("apiKey"), message = null) }
                    load()
                }
                .onFailure { error -> _state.update { it.copy(message = error.message) } }
        }
    }

    fun setActive(id: String, active: Boolean) {
        viewModelScope.launch {
            api.updateApiKey(id, UpdateApiKeyRequest(active, null))
                .onSuccess { load() }
                .onFailure { error -> _state.update { it.copy(message = error.message) } }
        }
    }

    fun delete(id: String) {
        viewModelScope.launch {
            api.deleteApiKey(id)
                .onSuccess { load() }
                .onFailure { error -> _state.update { it.copy(message = error.message) } }
        }
    }

    // The secret is shown once: dismissed, it is gone.
    fun dismissSecret() = _state.update { it.copy(createdSecret = null) }

    companion object {
        @JvmStatic fun id(key: JsonObject) = key.text("id") ?: ""
        @JvmStatic fun name(key: JsonObject) = key.text("name") ?: ""
        @JvmStatic fun isActive(key: JsonObject) = (key["isActive"] as? JsonPrimitive)?.booleanOrNull ?: false
        @JvmStatic fun userName(key: JsonObject) = (key["user"] as? JsonObject)?.text("username") ?: ""
    }
}

// The scheduler overview: the schedules that the app reads from the server, the libraries' scan schedules and the
// podcasts' auto-download schedules, made into the screen's state by ComposeHelpers.withSchedules.
class SchedulerViewModel(private val api: ServerApi) : BaseViewModel() {
    private val _state = MutableStateFlow(ScheduleScreenState(null, null, null, emptyList<Any>()))
    val state: StateFlow<ScheduleScreenState> = _state

    init {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        val schedules = ArrayList<ScheduleInfo>()
        val libraries = api.getLibraries().getOrNull()?.libraries.orEmpty().map { it as Library }
        for (library in libraries) {
            val cron = library.settings?.text("autoScanCronExpression")
            schedules += ScheduleInfo("scan-" + library.id, "library-scan", library.name, cron ?: "",
                cron?.split(" ").orEmpty(), null, false, 0, null, null, library.id)
            if (library.mediaType != "podcast") continue
            val items = api.getLibraryItems(library.id, null, null, null, null, null).getOrNull()?.libraryItems.orEmpty()
            for (item in items) {
                val podcast = item.media as? Podcast ?: continue
                if (!podcast.autoDownloadEpisodes || podcast.autoDownloadSchedule == null) continue
                val cron = podcast.autoDownloadSchedule
                schedules += ScheduleInfo("podcast-" + item.id, "podcast-episodes", podcast.metadata.title ?: "", cron,
                    cron.split(" "), podcast.lastEpisodeCheck.takeIf { it > 0 }, false, 0, null, null, item.id)
            }
        }
        val active = schedules.count { it.detail.isNotBlank() }
        val data = ScheduleData("Scheduled tasks", active, schedules.size, schedules)
        _state.value = ComposeHelpers.withSchedules(_state.value, data) { millis -> ComposeHelpers.formatLongDate(millis as Long) }
    }
}

// The logs failed to load or the level to save.
data class LogsLoadError(val message: String?) : LoadState

// The logs screen's events.
sealed interface LogsEvent
data class LogsSearchChanged(val query: String) : LogsEvent
data class LogsFilterChanged(val level: LogLevel) : LogsEvent
data class ServerLogLevelChanged(val level: LogLevel) : LogsEvent

// The log entries shown: the lines at or above the filter level whose message holds the search text, each hour's
// header before the first of its lines shown.
fun LogsUiState.shownLogs(): List<Any> {
    val shown = ArrayList<Any>()
    var header: HourHeader? = null
    for (entry in logs) {
        if (entry is HourHeader) {
            header = entry
        } else if (entry is LogLine && entry.level >= filterLogLevel && entry.message.contains(searchQuery.trim(), ignoreCase = true)) {
            header?.let { shown.add(it) }
            header = null
            shown.add(entry)
        }
    }
    return shown
}

private fun LogsViewModel.update(change: (LogsUiState) -> LogsUiState) {
    @Suppress("UNCHECKED_CAST")
    (state as MutableStateFlow<LogsUiState>).update(change)
}

// The server calls' status as the screen's load state.
private fun loadStateOf(status: Any?): LoadState = if (status is FailedStatus) LogsLoadError(status.message) else LoadedState()

// The tree's server calls (LogsCalls) over the server API and the settings store.
private fun LogsViewModel.calls() = LogsCalls(repository.api, null, settings)

// Loads today's log from the server (LogsCalls.loadLogs): its lines under each hour's header, and the server's log
// level as last stored.
fun LogsViewModel.load() {
    viewModelScope.launch {
        val loaded = calls().loadLogs(EventSink { })
        update { LogsUiState(loadStateOf(loaded.status), loaded.entries, loaded.level, it.filterLogLevel, it.searchQuery) }
    }
}

fun LogsViewModel.onEvent(event: LogsEvent) {
    when (event) {
        is LogsSearchChanged -> update { LogsUiState(it.loadState, it.logs, it.serverLogLevel, it.filterLogLevel, event.query) }
        is LogsFilterChanged -> update { LogsUiState(it.loadState, it.logs, it.serverLogLevel, event.level, it.searchQuery) }
        // The server's level is set there (LogsCalls.setLogLevel); once saved, it is the level shown.
        is ServerLogLevelChanged -> viewModelScope.launch {
            val current = state.value as LogsUiState
            val saved = calls().setLogLevel(LogsState(LoadedStatus.INSTANCE, current.logs, current.serverLogLevel), EventChannel { outcome ->
                if (outcome is LogLevelSaved) update { LogsUiState(it.loadState, it.logs, event.level, it.filterLogLevel, it.searchQuery) }
            }, event.level)
            update { LogsUiState(loadStateOf(saved.status), it.logs, it.serverLogLevel, it.filterLogLevel, it.searchQuery) }
        }
    }
}
