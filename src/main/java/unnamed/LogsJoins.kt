package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

// The names that the logs' server calls (LogsCalls) use, joined: a server log line as the server sends it.
typealias LogEntry = CurrentDailyLog

// An hour's header among the log lines ("9 AM"), with its place in the list.
data class HourHeader(val label: String, val index: Int)

// Where the log level change tells its outcome (LogLevelSaved or LogLevelFailed).
fun interface EventChannel {
    fun emit(event: Any)
}

// The server settings patch that the log level change sends: only the log level set (every caller leaves the settings
// before it null), as the settings request.
@Suppress("UNUSED_PARAMETER")
fun ServerSettingsPatch(
    a0: Nothing?, a1: Nothing?, a2: Nothing?, a3: Nothing?, a4: Nothing?, a5: Nothing?, a6: Nothing?, a7: Nothing?, a8: Nothing?,
    a9: Nothing?, a10: Nothing?, a11: Nothing?, a12: Nothing?, a13: Nothing?, a14: Nothing?, a15: Nothing?, a16: Nothing?,
    a17: Nothing?, a18: Nothing?, logLevel: Int, mask: Int,
): SettingsRequest = SettingsRequest(logLevel = logLevel)

// The entries built, as the list that the state keeps.
fun ListHelpers.toFinalList(list: List<*>): List<*> = list.toList()

private val SETTINGS_JSON = Json { ignoreUnknownKeys = true }

// The server settings that the server answers with (as JSON), stored as the store's server settings.
suspend fun SettingsStore.saveServerSettings(settings: JsonObject) =
    saveServerSettings(SETTINGS_JSON.decodeFromJsonElement(CronSpec.serializer(), settings))

// The tree's serializer of a server log line (CurrentDailyLogDescriptor), as the logs response names it.
@Suppress("UNCHECKED_CAST")
object LogEntrySerializer : kotlinx.serialization.KSerializer<CurrentDailyLog> by
    (CurrentDailyLogDescriptor.INSTANCE as kotlinx.serialization.KSerializer<CurrentDailyLog>)
