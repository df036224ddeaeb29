package unnamed

import android.util.Log
import dev.halim.shelfdroid.core.UserType
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer

// The app's repositories merged into AppCore by R8 (logs, stats, podcasts, users, schedules, sign-in), moved out unchanged.
class RepositoryCore {

    @JvmField
    var kind: Byte = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * On failure LogsLoadFailed is emitted and no entries are returned. Otherwise headers and
     * lines share one running index. For logs at 9:10, 9:40 and 10:05 this gives header "9 AM"=0,
     * line=1, line=2, header "10 AM"=3, line=4.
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
            // The pattern is year-month-day hour:minute:second with exactly three fraction digits.
            // Any other shape parses to null; that log gets no header and a null time.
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
            val parsed = runCatching { TimestampParser.parse(timestamp, format) }.getOrNull() as LocalTimestamp?
            val hourLabel: String?
            if (parsed != null) {
                // 24-hour to 12-hour: 0 becomes "12 AM", 12 stays "12 PM", 13 becomes "1 PM".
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
            // A header is added only when the label differs from the last one added. Unparsable
            // logs in between don't reset it.
            if (hourLabel != null && hourLabel != lastHour) {
                list.add(HourHeader(hourLabel, index))
                index++
                lastHour = hourLabel
            }
            val nextIndex = index + 1
            // Codes 1 to 4 map in order; any other code reads as DEBUG.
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
                // Zero-padded 24-hour time, e.g. hour 9, minute 5, second 3 gives "09:05:03".
                time = String.format("%02d:%02d:%02d", dateTime.hour, dateTime.minute, dateTime.second)
            } else {
                time = null
            }
            list.add(LogLine(index, level, log.message, time))
            index = nextIndex
        }
        val entries = ListHelpers.toFinalList(list)
        // The selected level comes from the first stored ServerPrefs. It stays DEBUG when none is
        // stored.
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

    suspend fun saveSession(token: String, displayMode: DisplayMode, login: LoginResponse) {
        val store = first as SessionStore
        val user = login.user
        val id = user.id
        val username = user.username
        val role = user.role
        val type = UserType.from(role.name)
        val isAdmin = role == UserRole.ADMIN || role == UserRole.ROOT
        val permissions = user.permissions
        val canDownload = permissions.canDownload
        val canUpload = permissions.canUpload
        val canDelete = permissions.canDelete
        val canUpdate = permissions.canUpdate
        val accessToken = user.accessToken
        val refreshToken = user.refreshToken
        val sessionUser = SessionUser(
            id, username, type, isAdmin, canDownload, canUpdate, canDelete, canUpload, accessToken, refreshToken
        )
        val server = login.serverSettings
        val prefs = ServerPrefs(server.serverVersion, server.logLevel, displayMode)
        store.saveToken(token)
        store.savePrefs(prefs)
        val encoded = JsonCodec.encode(SessionUser.serializer() as JsonSerializer, sessionUser)
        StoreOps.edit(store.dataStore, EncodedUserWriter(encoded, null, 0.toByte()))
        (second as UserDao).upsert(user)
        (third as PrefStringPref).save(user)
    }

    /**
     * The cron is checked with the server only when it is enabled and either the mode is Advanced
     * or the schedule is not a preset. A blank expression is rejected locally without a call.
     */
    suspend fun saveSchedule(input: EditItemUiState): ScheduleResult {
        var text = ""
        val state = EditItemUiState.copy(
            input, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
            false, null, null, 67100671
        )
        val cron = state.schedule
        val expression = cron.expression.trim()
        val presets = ScheduleRules.PRESETS
        if (cron.enabled && (state.scheduleMode == ScheduleMode.Advanced || !ScheduleRules.isPresetSchedule(state))) {
            if (expression.isBlank()) {
                val invalid = EditItemUiState.copy(
                    state, null, null, null, null, null, null, null, null, "Invalid cron expression",
                    null, null, null, false, false, false, null, null, 66052095
                )
                return ScheduleResult(invalid)
            }
            val error = (first as CronApi).validateCron(expression).exceptionOrNull()
            if (error != null) {
                // Only HTTP 400 counts as a bad expression shown in the state. Other errors become
                // an error event with the message, or fallback text when it is blank.
                if (error is HttpStatusException && error.statusCode == 400) {
                    val invalid = EditItemUiState.copy(
                        state, null, null, null, null, null, null, null, null, "Invalid cron expression",
                        null, null, null, false, false, false, null, null, 66052095
                    )
                    return ScheduleResult(invalid)
                }
                val failed = EditItemUiState.copy(
                    state, null, null, null, null, null, null, null, null, null, null, null, null, false,
                    false, false, null, null, 66060287
                )
                val message = error.message
                if (message != null) {
                    text = message
                }
                val shown = if (text.isBlank()) "Failed to validate cron expression" else text
                val events = CollectionHelpers.singleList(ErrorMessage(shown))
                return ScheduleResult(failed, events)
            }
        }
        val itemApi = second as ItemApi
        val itemId = state.itemId
        val normalized = CronMapping.normalize(cron)
        val enabled = normalized.enabled
        val enabledFlag: Boolean = enabled
        val normalizedExpression = normalized.expression
        // A disabled schedule sends a null cron. Limits that don't parse as integers are sent as
        // null.
        val cronValue = if (enabled) normalizedExpression else null
        val keepLimit = NumberParsing.parseIntOrNull(normalized.keepLimitText)
        val newLimit = NumberParsing.parseIntOrNull(normalized.newLimitText)
        val request = MediaUpdateRequest(null, null, null, null, enabledFlag, cronValue, keepLimit, newLimit, 15)
        val result = itemApi.updateItemMedia(itemId, request)
        val error = result.exceptionOrNull()
        if (error == null) {
            val item = (result.getOrNull() as MediaUpdateResponse).item
            val saved: CronSettings
            if (item != null) {
                (third as LibraryItemCache).put(item)
                saved = Conversions.toScheduleState(item).schedule
            } else {
                // The server returned no item, so the saved schedule is built from local state.
                // When disabled, it keeps the previously saved expression, trimmed.
                val fallback = CronMapping.normalize(state.schedule)
                saved = CronSettings.copyCron(
                    fallback,
                    false,
                    if (fallback.enabled) fallback.expression else state.originalSchedule.expression.trim(),
                    null,
                    null,
                    13
                )
            }
            val resolution = ScheduleRules.resolve(saved, state.scheduleMode, state.simpleScheduleBuilder)
            val mode = resolution.mode
            val preset = resolution.preset
            val updated = EditItemUiState.copy(
                state, null, ScheduleTab.Schedule, null, null, saved, saved, mode, preset, null, null, null, null,
                false, false, false, null, null, 66044351
            )
            val events = CollectionHelpers.singleList(SavedMessage())
            return ScheduleResult(updated, events)
        }
        val failed = EditItemUiState.copy(
            state, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false,
            null, null, 66060287
        )
        val message = error.message
        if (message != null) {
            text = message
        }
        val shown = if (text.isBlank()) "Failed to save schedule" else text
        val events = CollectionHelpers.singleList(ErrorMessage(shown))
        return ScheduleResult(failed, events)
    }

    suspend fun setLogLevel(state: LogsState, events: EventChannel, level: LogLevel): LogsState {
        val code = level.code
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
        // Returned settings are stored only when present. LogLevelSaved is emitted either way.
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

    suspend fun addPodcast(form: PodcastForm, draft: PodcastDraft): PodcastDraft {
        val folder = draft.folder
        // The path joins the folder path and directory name with "/", e.g. "/podcasts" and "Show"
        // give "/podcasts/Show".
        val path = folder.path + "/" + draft.directoryName
        val folderId = folder.id
        val title = draft.title
        val author = draft.author
        val description = draft.description
        val releaseDate = form.releaseDate
        val genres = draft.genres
        val feedUrl = draft.feedUrl
        val imageUrl = form.imageUrl
        val pageUrl = form.pageUrl
        val itunesId = form.itunesId
        val artistId = form.artistId
        val language = draft.language
        val explicit = draft.explicit
        val type = draft.type
        val metadata = MediaMetadata(
            title, author, description, releaseDate, genres, feedUrl, imageUrl, pageUrl, itunesId, artistId,
            language, explicit, type
        )
        val autoDownload = draft.autoDownload
        val media = PodcastMediaRequest(metadata, autoDownload)
        val libraryId = form.libraryId
        val request = CreatePodcastRequest(path, folderId, libraryId, media)
        val result = (first as ServerApi).createPodcast(request)
        val item = (if (result.isFailure) null else result.getOrNull()) as LibraryItem?
        if (item != null) {
            val itemStore = third as LibraryRepository
            itemStore.saveItem(item, form.libraryId)
            val created = CreatedPodcast(item.id, draft.feedUrl)
            val status = PodcastCreated(created)
            return PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
        }
        val error = result.exceptionOrNull()
        val message = error?.message
        val status = PodcastError(message)
        return PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
    }

    suspend fun loadPodcastFeed(feedUrl: String, form: PodcastForm): PodcastDraft {
        var message: String? = null
        val result = (first as ServerApi).fetchPodcastFeed(PodcastFeedRequest(feedUrl))
        val feed = (if (result.isFailure) null else result.getOrNull()) as PodcastFeedResponse?
        if (feed != null) {
            val holder = second as PrefStringPref
            val folderCache = holder.content as FolderCache
            val libraryId = form.libraryId
            val queries = folderCache.queries
            val folderKey = QueryKeys.LIBRARY_FOLDERS
            val mapper = RowMapper(29.toByte())
            val row = FolderQuery(queries, libraryId, mapper).fetchOne() as FolderRow?
            var folders: List<Any?> = emptyList()
            if (row != null) {
                // A folder list that fails to decode is treated as empty, which ends in "No
                // folders found".
                val decoded = runCatching {
                    val json = folderCache.json
                    val foldersJson = row.foldersJson
                    val serializer = FolderJson.serializer()
                    json.decode(ListSerializer(serializer), foldersJson) as List<*>
                }
                val items = decoded.getOrNull()
                if (items != null) {
                    folders = items.map { item ->
                        val folderJson = item as FolderJson
                        Folder(folderJson.id, folderJson.path)
                    }
                }
            }
            val draft: PodcastDraft
            if (folders.isEmpty()) {
                val status = PodcastError("No folders found")
                draft = PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
            } else {
                val metadata = feed.podcast.metadata
                val title = metadata.title
                // Genres are split on commas and trimmed, so "News, Tech" gives ["News", "Tech"],
                // before normalizeTags.
                val genres = form.genres.split(",").map { it.trim() }
                val cleanGenres = ListHelpers.normalizeTags(genres)
                val author = metadata.author
                val description = metadata.description
                val type = metadata.type
                val typeValue = type ?: "episodic"
                val language = metadata.language
                // Explicit only for the exact string "true". A missing type defaults to
                // "episodic".
                val explicit = metadata.explicit == "true"
                val feedLink = metadata.feedUrl
                val selected = ListHelpers.firstOf(folders) as Folder
                val ready = PodcastReady.INSTANCE
                draft = PodcastDraft(
                    ready, title, author, description, cleanGenres, typeValue, language, explicit, feedLink,
                    folders, selected, title, 4096
                )
            }
            return draft
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            message = error.message
        }
        val status = PodcastError(message)
        return PodcastDraft(status, null, null, null, null, null, null, false, null, null, null, null, 8190)
    }

    constructor(api: ServerApi, holder: PrefStringPref, itemStore: LibraryRepository) {
        kind = 3
        first = api
        second = holder
        third = itemStore
    }

    constructor(api: ServerApi, mapperHolder: LogMapperHolder, settings: SettingsStore) {
        kind = 28
        first = api
        second = mapperHolder
        third = settings
    }

    constructor(container: AppContainer, api: ServerApi) {
        kind = 27
        first = api
        second = container.dao
        third = container.itemCache
    }

    constructor(scope: SharedScope, store: SessionStore, userDao: UserDao, holder: PrefStringPref) {
        kind = 17
        first = store
        second = userDao
        third = holder
    }
}
