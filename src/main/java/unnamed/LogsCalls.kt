/*
 * Turns the server's logger data into the logs screen's state, and sends a new log level to the
 * server. loadLogs calls the server API, parses each line's timestamp and groups the lines under
 * hour headers. It then reads the saved log level from the settings store's first value.
 * setLogLevel sends a settings patch, stores any server settings that come back and reports the
 * outcome on the event channel. Both methods cast first to ServerApi and third to SettingsStore,
 * so those fields must hold those types before either is called; second is never read here.
 */
package unnamed

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

// The logs screen's server calls, moved out unchanged from the R8-merged RepositoryCore (left out): first is the
// server API, third the settings store.
class LogsCalls(@JvmField var first: Any?, @JvmField var second: Any?, @JvmField var third: Any?) {

    /**
     * On failure, emits LogsLoadFailed and returns a failed state carrying the exception's
     * message. On success, builds one flat list in which each HourHeader and each LogLine takes
     * the next index, so indices run 0, 1, 2 across both kinds.
     */
    suspend fun loadLogs(events: EventSink): LogsState {
        val result = (first as ServerApi).getLoggerData()
        val failure = result.exceptionOrNull()
        if (failure != null) {
            events.emit(LogsLoadFailed.INSTANCE)
            return LogsState(FailedStatus(failure.message), null, null, 30)
        }
        val response = result.getOrNull() as LogsResponse
        val list = ArrayList<Any>()
        var lastHour: String? = null
        var index = 0
        for (item in response.logs) {
            val log = item as LogEntry
            val timestamp = log.timestamp
            // The format is rebuilt for every line and reads the shape yyyy-MM-dd HH:mm:ss
            // followed by exactly three fraction digits.
            val builder = TimestampFormatBuilder(PrefStringPref(5.toByte()))
            DateSteps.appendYear(builder)
            CharSteps.appendChar(builder, '-')
            DateSteps.appendMonth(builder)
            CharSteps.appendChar(builder, '-')
            DaySteps.appendDay(builder)
            CharSteps.appendChar(builder, ' ')
            TimeSteps.appendHour(builder)
            CharSteps.appendChar(builder, ':')
            TimeSteps.appendMinute(builder)
            CharSteps.appendChar(builder, ':')
            TimeSteps.appendSecond(builder)
            CharSteps.appendChar(builder, '.')
            builder.appendFraction(3, 3)
            val format = TimestampFormat(builder.build())
            // A timestamp that fails to parse gives null rather than an error, so that line gets
            // no time and opens no hour header.
            val parsed = runCatching { TimestampParser.parse(timestamp, format) }.getOrNull() as LocalTimestamp?
            val hourLabel: String?
            if (parsed != null) {
                // Converts the 24-hour clock to a 12-hour label: hour 0 becomes "12 AM", 12 stays
                // "12 PM" and 15 becomes "3 PM".
                var hour = parsed.value.hour
                val period = if (hour < 12) "AM" else "PM"
                if (hour == 0) {
                    hour = 12
                } else if (hour > 12) {
                    hour -= 12
                }
                hourLabel = "$hour $period"
            } else {
                hourLabel = null
            }
            // A header is added only when the label differs from the last one seen, and an
            // unparsed line leaves lastHour as it was; for example, 9 AM, then an unparsed line,
            // then 9 AM gives one header.
            if (hourLabel != null && hourLabel != lastHour) {
                list.add(HourHeader(hourLabel, index))
                index++
                lastHour = hourLabel
            }
            val nextIndex = index + 1
            // Level codes outside 1 to 4 fall back to DEBUG.
            val level = when (log.level) {
                1 -> LogLevel.DEBUG
                2 -> LogLevel.INFO
                3 -> LogLevel.WARNING
                4 -> LogLevel.ERROR
                else -> LogLevel.DEBUG
            }
            val time: String?
            if (parsed != null) {
                val dateTime: LocalDateTime = parsed.value
                // The time shown is zero-padded 24-hour time, for example 15:04:09, while the
                // header uses the 12-hour label.
                time = String.format("%02d:%02d:%02d", dateTime.hour, dateTime.minute, dateTime.second)
            } else {
                time = null
            }
            list.add(LogLine(index, level, log.message, time))
            index = nextIndex
        }
        val entries = ListHelpers.toFinalList(list)
        // Waits for the settings store's first value; when no prefs are stored, the selected level
        // stays DEBUG.
        val prefs = FlowReads.firstValue((third as SettingsStore).values as Flow<*>) as ServerPrefs?
        var level = LogLevel.DEBUG
        if (prefs != null) {
            level = when (prefs.logLevel) {
                1 -> LogLevel.DEBUG
                2 -> LogLevel.INFO
                3 -> LogLevel.WARNING
                4 -> LogLevel.ERROR
                else -> LogLevel.DEBUG
            }
        }
        return LogsState(LoadedStatus.INSTANCE, entries, level, 16)
    }

    /**
     * Unlike loadLogs, this keeps the given state's entries and only replaces its status.
     */
    suspend fun setLogLevel(state: LogsState, events: EventChannel, level: LogLevel): LogsState {
        val code = level.code
        // Only the log level is sent; every other settings argument is null.
        val patch = ServerSettingsPatch(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, code.toInt(), 524287
        )
        val result = (first as ServerApi).updateSettings(patch)
        val failure = result.exceptionOrNull()
        if (failure != null) {
            events.emit(LogLevelFailed.INSTANCE)
            val message = failure.message
            return LogsState.copyLogs(state, FailedStatus(message), null, null, 30)
        }
        // A successful response may carry no server settings; only non-null settings are saved to
        // the store, and this happens before LogLevelSaved is emitted.
        val response = (if (result.isFailure) null else result.getOrNull()) as SettingsResponse?
        if (response != null) {
            val settings = response.serverSettings
            if (settings != null) {
                (third as SettingsStore).saveServerSettings(settings)
            }
        }
        events.emit(LogLevelSaved.INSTANCE)
        return LogsState.copyLogs(state, LoadedStatus.INSTANCE, null, null, 30)
    }
}
