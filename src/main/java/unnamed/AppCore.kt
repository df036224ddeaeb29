package unnamed




import androidx.media3.session.SessionCommands
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.common.DataReader
import androidx.media3.common.audio.AudioProcessor
import android.content.Context
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import android.view.View
import dev.halim.shelfdroid.R
import dev.halim.shelfdroid.core.UserType
import java.io.EOFException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import androidx.core.os.ExecutorCompat
import androidx.startup.Initializer

/**
 * Holds three untyped slots whose meaning is fixed by kind, set by the constructor. Each method
 * casts the slots to what its kind stores, so calling it on another kind fails with
 * ClassCastException.
 */
class AppCore : PrefStore {

    @JvmField
    var kind: Byte = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Kinds 5, 15, 18 and 24 get preset slots. Any other kind gets only a SyncGuard in third,
     * which getLocales locks on.
     */
    constructor(b: Byte) {
        kind = b
        when (b.toInt()) {
            5 -> {
                first = GrowableArray(16)
                val emptyLongs = LongArrays.EMPTY
                second = EntryList()
                third = SyncGuard(25.toByte())
            }
            15 -> {
                first = Any()
            }
            18 -> {
                first = PrefStringPref(20.toByte())
                second = PrefStringPref(20.toByte())
                third = PrefStringPref(20.toByte())
            }
            24 -> {
                first = EntryList()
            }
            else -> {
                third = SyncGuard(25.toByte())
            }
        }
    }

    companion object {

        @Volatile
        @JvmField
        var instance: AppCore? = null

        @JvmField
        val lock: Any = Any()

        @JvmField
        val shortTimeout: Loader.LoadErrorAction = Loader.DONT_RETRY

        @JvmField
        val longTimeout: Loader.LoadErrorAction = Loader.DONT_RETRY_FATAL

        @JvmField
        val empty: AppCore = AppCore(null, null, null, 2.toByte())

        /**
         * The volatile field plus the second check under lock make concurrent first calls build
         * exactly one instance. Only the application context is kept.
         */
        @JvmStatic
        fun getInstance(context: Context): AppCore {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = AppCore(context)
                    }
                }
            }
            val current = instance!!
            return current
        }

        /**
         * Values arrive as Number and are truncated toward zero, so 12.9 becomes 12. A non-Number
         * value throws ClassCastException.
         */
        @JvmStatic
        fun toListeningStats(id: String, response: ListeningStatsResponse): ListeningStats {
            val total = response.total.toLong()
            val today = response.today.toLong()
            val byDay = response.byDay.mapValues { (it.value as Number).toDouble().toInt() }
            val byWeekday = response.byWeekday.mapValues { (it.value as Number).toDouble().toInt() }
            return ListeningStats(id, total, today, byDay, byWeekday)
        }

        // Copy with a bit mask: every set bit keeps the source's own value for that slot.
        @JvmStatic
        fun copy(source: AppCore, style: StyleSpec?, text: TextSpec?, modifier: ModifierSpec?, mask: Int): AppCore {
            val styleValue = if ((mask and 1) != 0) source.first as StyleBase? else style
            val textValue = if ((mask and 2) != 0) source.second as TextSpec? else text
            val modifierValue = if ((mask and 4) != 0) source.third as ModifierSpec? else modifier
            // The result is always kind 2 whatever source.kind is. For example, mask 5 keeps
            // source's style and modifier and takes the given text.
            return AppCore(styleValue, textValue, modifierValue, 2.toByte())
        }

        /**
         * Request headers go into the callback's requestProperties under that map's own lock. The
         * drmHeaders map handed to the manager is always empty here.
         */
        @JvmStatic
        fun buildSessionManager(settings: DrmSettings): SessionManager {
            val sourceFactory = HttpSourceFactory()
            val noKeySet: ByteArray? = null
            val licenseUri = settings.licenseUri
            val callback = LicenseCallback(licenseUri?.toString(), settings.forceDefault, sourceFactory)
            val headers = settings.headers
            // The entry set is created once and cached on headers, so later calls reuse it.
            var entries = headers.entrySetCache
            if (entries == null) {
                entries = headers.createEntrySet()
                headers.entrySetCache = entries
            }
            val iterator = entries.entryIterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val properties = callback.requestProperties as HashMap<String, String>
                synchronized(properties) {
                    (callback.requestProperties as HashMap<String, String>).put(key, value)
                }
            }
            val drmHeaders = HashMap<String, String>()
            val defaultValue = PlaybackConstants.DEFAULT_VALUE
            val policy = ErrorPolicy(10.toByte())
            val scheme = settings.scheme
            val multiSession = settings.multiSession
            val playClear = settings.playClear
            val trackTypes = Conversions.toIntArray(settings.trackTypes)
            // Every track type must be 1 or 2. For example, [1, 2] passes, while [3] fails
            // checkArgument before any manager is built.
            for (type in trackTypes) {
                var supported = true
                if (type != 2 && type != 1) {
                    supported = false
                }
                Checks.checkArgument(supported)
            }
            val types = trackTypes.clone()
            val manager = SessionManager(scheme, callback, drmHeaders, multiSession, types, playClear, policy)
            val keySetId = settings.keySetId
            // copyOf gives the manager its own array, so later writes to settings.keySetId don't
            // reach it. Without a key set the offline license is null.
            val keySet = if (keySetId != null) keySetId.copyOf(keySetId.size) else noKeySet
            // The offline license may only be set while the manager has no sessions.
            Checks.checkState(manager.sessions.isEmpty())
            manager.offlineLicense = keySet
            return manager
        }

        @JvmStatic
        fun instantiateFactory(factoryClass: Class<*>, cacheFactory: CacheFactory) {
            try {
                if (factoryClass.getConstructor(CacheFactory::class.java).newInstance(cacheFactory) != null) {
                    throw ClassCastException()
                }
                return
            } catch (e: Exception) {
                throw IllegalStateException("Downloader factory missing", e)
            }
        }
    }

    fun getScale(): ScaleInfo {
        val bfStore = third as BfStore
        return bfStore.params.scale
    }

    fun getDirection(): DirectionInfo {
        val bfStore = third as BfStore
        return bfStore.params.direction
    }

    fun getSessionQueue(key: ClientKey): SessionQueue? {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            return sr.queue
        }
        return null
    }

    fun getSize(): Long {
        val bfStore = third as BfStore
        return bfStore.params.size
    }

    /**
     * The low two bits of entry.flags cache the answer: 0 not checked yet, 1 no glyph, 2 has
     * glyph. Only the first call for an entry measures with the paint. Later calls read the bits.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, entry: GlyphEntry): Boolean {
        if ((entry.flags and 3) == 0) {
            val checker = third as GlyphChecker
            val reader = entry.metadata()
            val offset = reader.offset(8)
            if (offset != 0) {
                (reader.buffer as ByteBuffer).getShort(offset + reader.position)
            }
            val cache = GlyphChecker.builderCache
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            val builder = cache.get() as StringBuilder
            // The builder is reused from the cache, so it is cleared before the range is copied
            // in.
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val hasGlyph = checker.paint.hasGlyph(builder.toString())
            // Bit 4 is kept as is. Only the two cache bits are replaced.
            val kept = entry.flags and 4
            entry.flags = if (hasGlyph) kept or 2 else kept or 1
        }
        return (entry.flags and 3) == 2
    }

    /**
     * A new PeekableInput is always stored in third, so getPosition reports this call's input. The
     * extractor chosen on the first call stays in second and is reused without sniffing again.
     */
    @Throws(StreamFormatException::class)
    fun prepareExtractor(
        input: DataReader,
        uri: Uri,
        headers: Map<*, *>,
        position: Long,
        length: Long,
        output: ExtractorOutput,
    ) {
        val peekable = PeekableInput(input, position, length)
        third = peekable
        if (second as StreamExtractor? != null) {
            return
        }
        val extractors = (first as ExtractorSource).createExtractors(uri, headers)
        val count = extractors.size
        val emptyIterator = FixedList.EMPTY_ITERATOR
        SizeChecks.checkNonNegative("expectedSize", count)
        val formats = ListBuilder(count)
        val extractor: StreamExtractor
        // With exactly one extractor nothing is sniffed. Otherwise the candidates are tried in
        // order and the first whose sniff returns true wins.
        if (extractors.size != 1) {
            for (candidate in extractors) {
                try {
                    if (candidate.sniff(peekable)) {
                        second = candidate
                        break
                    }
                    // Formats are collected only from candidates that answered false. A candidate
                    // that hit EOFException adds nothing.
                    formats.add(candidate.underlying())
                } catch (e: EOFException) {
                    // Input ended while sniffing; move on to the next extractor.
                } finally {
                    // Sniffing may only peek. The read position must still equal the start unless
                    // an extractor was chosen. peekPosition goes back to 0 so each candidate
                    // sniffs from the same bytes.
                    Checks.checkState(second as StreamExtractor? != null || peekable.position == position)
                    peekable.peekPosition = 0
                }
            }
            val found = second as StreamExtractor?
            if (found == null) {
                val joiner = TextJoiner(", ")
                val all = FixedList.fromArray(extractors)
                val names = Transforms.mapList(NameFunction(0.toByte()), all).iterator()
                val builder = StringBuilder()
                joiner.appendTo(builder, names)
                // Lists every candidate's name joined with ", " and attaches the formats of those
                // that rejected the stream.
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                throw StreamFormatException(message, formats.build())
            }
            extractor = found
        } else {
            extractor = extractors[0]
            second = extractor
        }
        extractor.init(output)
    }

    fun isConnected(key: ClientKey): Boolean {
        verifyThread()
        return (second as PoStore).get(key) != null
    }

    fun hasActiveValue(): Boolean {
        return (second as ActiveState?) != null
    }

    fun hasPending(): Boolean {
        return !(((first as PrefStringPref).content as ObjectSet).isEmpty() &&
                ((third as PrefStringPref).content as ObjectSet).isEmpty() &&
                ((second as PrefStringPref).content as ObjectSet).isEmpty())
    }

    /**
     * True only when the controller was granted the command, the session is still alive and the
     * player currently offers it.
     */
    fun isCommandAvailable(key: ClientKey, command: Int): Boolean {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        val session = (third as WeakReference<*>).get() as SessionImpl?
        if (sr != null && sr.playerCommands.contains(command) && session != null) {
            session.ensureThread()
            if (session.player.availableCommands().contains(command)) {
                return true
            }
        }
        return false
    }

    /**
     * Code 0 is reserved for custom commands and fails requireArgument, but only for a known
     * controller. An unknown one just returns false.
     */
    fun hasSessionCommand(key: ClientKey, code: Int): Boolean {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            val commands = sr.commands
            Checks.requireArgument("Use contains(Command) for custom command", code != 0)
            for (command in commands.commands) {
                if ((command as SessionCommand).commandCode == code) {
                    return true
                }
            }
            return false
        }
        return false
    }

    fun hasCustomCommand(key: ClientKey, command: SessionCommand): Boolean {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            val commands = sr.commands.commands
            // A custom action allowed by CustomActions passes even if it is not in the granted
            // list.
            if (commands.contains(command) || CustomActions.isAllowed(command.customAction)) {
                return true
            }
        }
        return false
    }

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

    /**
     * Types 0, 1 and 2 load the DASH, SmoothStreaming and HLS downloader factories by class name.
     * ClassNotFoundException escapes to the caller when that module is absent.
     */
    fun loadDownloaderModule(type: Int, cacheFactory: CacheFactory) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    Errors.illegalArgument("Unsupported type: " + type)
                    return
                }
                instantiateFactory(
                    Class.forName("androidx.media3.exoplayer.hls.offline.HlsDownloader\$Factory")
                        .asSubclass(DownloadFactoryType::class.java),
                    cacheFactory
                )
            } else {
                instantiateFactory(
                    Class.forName("androidx.media3.exoplayer.smoothstreaming.offline.SsDownloader\$Factory")
                        .asSubclass(DownloadFactoryType::class.java),
                    cacheFactory
                )
            }
        } else {
            instantiateFactory(
                Class.forName("androidx.media3.exoplayer.dash.offline.DashDownloader\$Factory")
                    .asSubclass(DownloadFactoryType::class.java),
                cacheFactory
            )
        }
        // A key with a null value marks the type as loaded, so createDownloader won't load it
        // again.
        val downloadOptionsCache = third as SparseArray<Any?>
        downloadOptionsCache.put(type, null)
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
     * Walks the emoji trie from start to end and reports each matched sequence to callback,
     * stopping after maxCount matches or once callback.handle returns false. start must be a valid
     * index: an empty sequence throws at the first codePointAt.
     */
    fun scanSequences(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxCount: Int,
        replaceAll: Boolean,
        callback: SpanCallback,
    ): Any? {
        var index = start
        val state = MatchState((second as EmojiIndex).root as TrieNode)
        var codePoint = Character.codePointAt(sequence, index)
        var count = 0
        var keepGoing = true
        outer@ while (true) {
            val matchStart = index
            while (index < end && count < maxCount && keepGoing) {
                val next = state.node.children.get(codePoint) as TrieNode?
                // 1: no match, 2: keep reading, 3: a sequence was matched
                val action: Int
                if (state.mode != 2) {
                    if (next == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.mode = 2
                        state.node = next
                        state.length = 1
                        action = 2
                    }
                } else if (next != null) {
                    state.node = next
                    state.length++
                    action = 2
                } else if (codePoint == 65038) {
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.node
                    if (current.entry != null) {
                        // A single code point with an entry counts only when
                        // isPresentationSequence() holds. Longer sequences count on their entry
                        // alone.
                        if (state.length == 1) {
                            if (!state.isPresentationSequence()) {
                                state.reset()
                                action = 1
                            } else {
                                state.matched = state.node
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.matched = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Without replaceAll, a sequence the paint can already draw is skipped. It
                        // is not counted against maxCount and the callback is not called.
                        if (!replaceAll && hasGlyph(sequence, matchStart, index, state.matched!!.entry!!)) {
                            continue@outer
                        }
                        // On a match, index is left on the code point that ended it. That code
                        // point is not consumed and becomes the next matchStart.
                        keepGoing = callback.handle(sequence, matchStart, index, state.matched!!.entry!!)
                        count++
                        continue@outer
                    }
                    // Keep reading: step past the consumed code point. The next one is read only
                    // while still inside end.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // No match here, so the scan restarts one code point after matchStart rather than
                // after the code points already read. A failed partial match can still hide a
                // shorter match that begins inside it.
                index = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // The input ran out, or the limits were hit, while still inside a sequence. Report it
            // if its node has an entry and the same length, limit and glyph rules as above allow
            // it.
            if (state.mode == 2 && state.node.entry != null &&
                (state.length > 1 || state.isPresentationSequence()) && count < maxCount && keepGoing &&
                (replaceAll || !hasGlyph(sequence, matchStart, index, state.node.entry!!))
            ) {
                callback.handle(sequence, matchStart, index, state.node.entry!!)
            }
            return callback.result()
        }
    }

    /**
     * A failure is logged and returned unchanged. Only a successful response is stored before
     * returning.
     */
    suspend fun refreshListeningStats(id: String): Result<ListeningStatsResponse> {
        val result = (first as ServerApi).getListeningStats(id)
        val response = (if (!result.isFailure) result.getOrNull() else null) as ListeningStatsResponse?
        if (result.isFailure) {
            Log.e("ListeningStatsRepository", "refreshListeningStats(" + id + "): " + result.exceptionOrNull())
        }
        if (response != null) {
            (second as StatsDao).insert(toListeningStats(id, response))
        }
        return result
    }

    /**
     * The registry entry's count is lowered under the entry's own lock. Nothing more happens when
     * the registry no longer holds it.
     */
    fun release(key: AssetKey) {
        val resourceKey = (first as HashMap<Any?, Any?>).remove(key) as ResourceKey
        val entry = (third as ResourceRegistry).entries.get(resourceKey) as ResourceEntry?
        if (entry != null) {
            synchronized(entry) {
                entry.refCount--
            }
            return
        }
    }

    /**
     * The controller leaves both maps and its queue is released. Removal is posted to the session
     * handler only while the session is alive and not released.
     */
    fun removeController(key: ClientKey) {
        verifyThread()
        val sr = (second as PoStore).remove(key) as ResultTracker?
        if (sr != null) {
            (first as PoStore).remove(sr.key)
            sr.queue.release()
            val session = (third as WeakReference<*>).get() as SessionImpl?
            if (session != null && !session.isReleased()) {
                MediaUtil.postOrRun(session.handler, ControllerRemoval(session, key, 0.toByte()))
            }
        }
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

    /**
     * A blank query clears the search without calling the server.
     */
    suspend fun searchEpisodeMatches(state: EpisodeEditState): EditResult {
        val noEvents = emptyList<Nothing>()
        val search = state.search
        val query = search.query.trim()
        if (query.isBlank()) {
            val cleared = EpisodeEditState.copyEdit(
                state, null, null, null, SearchState.copySearch(search, null, 27), false, 383
            )
            return EditResult(cleared, noEvents)
        }
        val result = (first as EpisodeSearchApi).searchPodcastEpisodes(state.itemId, query)
        val error = result.exceptionOrNull()
        if (error == null) {
            val hits = result.getOrNull() as List<*>
            val matches = hits.map { hit ->
                val candidate = (hit as EpisodeSearchHit).candidate
                val season = candidate.season
                val episodeNumber = candidate.episode
                val episodeType = candidate.episodeType
                val title = candidate.title
                val subtitle = candidate.subtitle
                val description = candidate.description
                val enclosure = candidate.enclosure
                val enclosureUrl = enclosure.url
                val enclosureType = enclosure.type
                val enclosureLength = enclosure.length
                val pubDate = candidate.pubDate
                val fallback = candidate.publishedAt
                val publishedAt: Long?
                if (pubDate != null) {
                    // pubDate is read as an RFC 1123 date and turned into epoch milliseconds. A
                    // blank or unparsable value falls back to publishedAt.
                    val dateText = if (!pubDate.isBlank()) pubDate else null
                    if (dateText != null) {
                        val parsed = runCatching {
                            ZonedDateTime.parse(dateText, DateTimeFormatter.RFC_1123_DATE_TIME)
                                .toInstant().toEpochMilli()
                        }.getOrNull()
                        publishedAt = parsed ?: fallback
                    } else {
                        publishedAt = fallback
                    }
                } else {
                    publishedAt = fallback
                }
                EpisodeMatch(
                    season, episodeNumber, episodeType, title, subtitle, description, enclosureUrl,
                    enclosureType, enclosureLength, pubDate, publishedAt
                )
            }
            val updated = EpisodeEditState.copyEdit(
                state, null, null, null, SearchState(query, matches, false, true, null), false, 383
            )
            return EditResult(updated, noEvents)
        }
        var message = error.message
        if (message == null) {
            message = ""
        }
        // A null or blank error message is replaced by fixed text, which goes both into the search
        // state and into the error event.
        val shown = if (message.isBlank()) "Failed to search episode matches" else message
        val updated = EpisodeEditState.copyEdit(
            state, null, null, null, SearchState(query, noEvents, false, true, shown), false, 383
        )
        val events = CollectionHelpers.singleList(ErrorMessage(shown))
        return EditResult(updated, events)
    }

    fun setTarget(target: DrawTarget) {
        val bfStore = third as BfStore
        bfStore.params.target = target
    }

    fun setScale(scale: ScaleInfo) {
        val bfStore = third as BfStore
        bfStore.params.scale = scale
    }

    fun setDirection(direction: DirectionInfo) {
        val bfStore = third as BfStore
        bfStore.params.direction = direction
    }

    fun setSize(size: Long) {
        val bfStore = third as BfStore
        bfStore.params.size = size
    }

    /**
     * Change kinds 0 and 1 go to first or second, and always to third. Kinds 2 and 3 go only to
     * third when the entry has an owner.
     */
    fun track(entry: LayoutEntry, change: ChangeKind) {
        val firstSet = first as PrefStringPref
        val secondSet = second as PrefStringPref
        val thirdSet = third as PrefStringPref
        when (change.ordinal) {
            0 -> {
                firstSet.add(entry)
                thirdSet.add(entry)
            }
            1 -> {
                secondSet.add(entry)
                thirdSet.add(entry)
            }
            2 -> {
                if (entry.owner != null) {
                    thirdSet.add(entry)
                    return
                }
                firstSet.add(entry)
            }
            3 -> {
                if (entry.owner != null) {
                    thirdSet.add(entry)
                    return
                }
                secondSet.add(entry)
            }
            else -> Throws.noWhenBranch()
        }
    }

    /**
     * A new controller is mapped in both directions and gets a fresh tracker. Track state is read
     * only when the player reports command 30. A known controller keeps its queue and tasks; only
     * its command sets change.
     */
    fun addController(controller: Any, key: ClientKey, commands: SessionCommands, playerCommands: CommandSet) {
        val trackers = second as PoStore
        verifyThread()
        val existing = getController(controller)
        if (existing == null) {
            (first as PoStore).put(controller, key)
            var timeline = TimelineState.EMPTY
            var tracks = TrackState.EMPTY
            val session = (third as WeakReference<*>).get() as SessionImpl?
            if (session != null) {
                session.ensureThread()
                val player = session.player
                timeline = player.timelineState()
                if (player.hasCommand(30)) {
                    tracks = player.trackState()
                }
            }
            trackers.put(key, ResultTracker(controller, SessionQueue(), commands, playerCommands, timeline, tracks))
            return
        }
        val sr = trackers.get(existing) as ResultTracker
        sr.commands = commands
        sr.playerCommands = playerCommands
    }

    suspend fun updateUser(state: UserEditState, events: EventSink): UserEditState {
        val permissions = state.permissions
        val canDownload = permissions.canDownload
        val canUpdate = permissions.canUpdate
        val canDelete = permissions.canDelete
        val canUpload = permissions.canUpload
        val canAccessExplicit = permissions.canAccessExplicit
        val canAccessAllLibraries = permissions.canAccessAllLibraries
        val canAccessAllTags = permissions.canAccessAllTags
        val canSelectTags = permissions.canSelectTags
        val account = state.account
        val invertTags = account.invertTags
        val payload = PermissionsPayload(
            canDownload, canUpdate, canDelete, canUpload, canAccessExplicit, canAccessAllLibraries,
            canAccessAllTags, canSelectTags, invertTags
        )
        val username = account.username
        val password = account.password
        val email = account.email
        // Locale.ROOT keeps the lowercased type independent of the device locale.
        val type = account.type.name.lowercase(Locale.ROOT)
        val isActive = account.isActive
        val libraries = account.libraries
        val tags = account.tags
        val request = UserUpdatePayload(payload, username, password, email, type, libraries, tags, isActive)
        val result = (first as UserApi).updateUser(account.id, request)
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message
            val text = message ?: ""
            events.emit(ErrorMessage(text))
            return UserEditState.copyUser(state, UserSaveFailed.INSTANCE, null, null, 30)
        }
        events.emit(SavedMessage())
        events.emit(DoneEvent.INSTANCE)
        return UserEditState.copyUser(state, UserSaved.INSTANCE, null, null, 30)
    }

    fun addEntry(clazz: ClassRef, factory: EntryFunction, secondary: EntryFunction, options: EntryOptions) {
        val entries = second as LinkedHashMap<Any?, Any?>
        // Each clazz may be added once; the map keeps insertion order.
        if (!entries.containsKey(clazz)) {
            entries.put(clazz, RegistryEntry(clazz, factory, secondary, options))
            return
        }
        Errors.fail("An `entry` with the same `clazz` has already been added: " + clazz.displayName() + ".")
    }

    /**
     * While the session is alive every caller must be on the session handler's looper. Once the
     * session is collected the check is skipped.
     */
    fun verifyThread() {
        val session = (third as WeakReference<*>).get() as SessionImpl?
        if (session != null) {
            Checks.checkState(Looper.myLooper() == session.handler.looper)
        }
    }

    /**
     * The task is only queued and its command added to pendingFlags. Nothing runs until
     * resetCommands flushes the queue.
     */
    fun addTask(key: ClientKey, command: Int, task: ControllerTask) {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            val pending = sr.pendingFlags
            val builder = CommandSetBuilder(pending)
            builder.flags.add(command)
            sr.pendingFlags = builder.build()
            sr.tasks.add(task)
        }
    }

    /**
     * A position with no match returns the state unchanged, with no events.
     */
    suspend fun applyEpisodeMatch(state: EpisodeEditState, position: Int): EditResult {
        var enclosureValue: String? = null
        val search = state.search
        val match = ListHelpers.itemAt(position, search.results) as EpisodeMatch?
        if (match == null) {
            val unchanged = EpisodeEditState.copyEdit(state, null, null, null, null, false, 255)
            return EditResult(unchanged, emptyList<Nothing>())
        }
        // Blank fields become null so they don't overwrite existing values. An enclosure is sent
        // only when its URL is non-blank.
        val season = if (!match.season.isBlank()) match.season else null
        val episodeNumber = if (!match.episodeNumber.isBlank()) match.episodeNumber else null
        val episodeType = if (!match.episodeType.isBlank()) match.episodeType else null
        val title = if (!match.title.isBlank()) match.title else null
        val subtitle = if (!match.subtitle.isBlank()) match.subtitle else null
        val description = if (!match.description.isBlank()) match.description else null
        val enclosureUrl = if (match.enclosureUrl.isBlank()) null else match.enclosureUrl
        val enclosure: EnclosureUpdate?
        if (enclosureUrl != null) {
            val enclosureType = if (match.enclosureType.isBlank()) null else match.enclosureType
            val enclosureLength = if (match.enclosureLength.isBlank()) null else match.enclosureLength
            enclosure = EnclosureUpdate(enclosureUrl, enclosureType, enclosureLength)
        } else {
            enclosure = null
        }
        val pubDate = if (!match.pubDate.isBlank()) match.pubDate else null
        val publishedAt = match.publishedAt
        var update: UpdateEpisodeRequest? = UpdateEpisodeRequest(
            season, episodeNumber, episodeType, title, subtitle, description, enclosure, pubDate, publishedAt
        )
        if (Transforms.isEmptyUpdate(update)) {
            update = null
        }
        if (update == null) {
            val unchanged = EpisodeEditState.copyEdit(state, null, null, null, null, false, 255)
            val events = CollectionHelpers.singleList(InfoMessage("No updates necessary"))
            return EditResult(unchanged, events)
        }
        val current = state
        val result = (second as EpisodeApi).updatePodcastEpisode(state.itemId, state.episodeId, update)
        val error = result.exceptionOrNull()
        if (error == null) {
            val item = result.getOrNull() as LibraryItem
            (third as LibraryItemCache).put(item)
            val media = item.media
            val podcast = if (media is Podcast) media else null
            val details: EpisodeDetails
            val found = podcast?.episodes
                ?.firstOrNull { (it as PodcastEpisode).id == current.episodeId } as PodcastEpisode?
            if (found != null) {
                details = EpisodeMapping.toDetails(found)
            } else {
                val original = current.original
                var newSeason: String? = match.season
                if (newSeason!!.isBlank()) newSeason = null
                val seasonValue = newSeason ?: original.season
                var newEpisode: String? = match.episodeNumber
                if (newEpisode!!.isBlank()) newEpisode = null
                val episodeValue = newEpisode ?: original.episodeNumber
                var newType: String? = match.episodeType
                if (newType!!.isBlank()) newType = null
                val typeValue = newType ?: original.episodeType
                var newTitle: String? = match.title
                if (newTitle!!.isBlank()) newTitle = null
                val titleValue = newTitle ?: original.title
                var newSubtitle: String? = match.subtitle
                if (newSubtitle!!.isBlank()) newSubtitle = null
                val subtitleValue = newSubtitle ?: original.subtitle
                var newDescription: String? = match.description
                if (newDescription!!.isBlank()) newDescription = null
                val descriptionValue = newDescription ?: original.description
                val newUrl = match.enclosureUrl
                if (!newUrl.isBlank()) {
                    enclosureValue = newUrl
                }
                val urlValue = enclosureValue ?: original.enclosureUrl
                val newPublishedAt = match.publishedAt
                val publishedValue = newPublishedAt ?: original.publishedAt
                details = EpisodeDetails(
                    seasonValue, episodeValue, typeValue, publishedValue, titleValue, subtitleValue,
                    descriptionValue, urlValue
                )
            }
            val query = search.query
            val newSearch = SearchState.copySearch(
                search,
                if (query == current.original.title || query == current.edited.title) details.title else query,
                30
            )
            val updated = EpisodeEditState.copyEdit(current, EditTab.DETAILS, details, details, newSearch, false, 15)
            val events = CollectionHelpers.singleList(SavedMessage())
            return EditResult(updated, events)
        }
        val unchanged = EpisodeEditState.copyEdit(current, null, null, null, null, false, 255)
        val message = error.message
        val text = message ?: ""
        val events = CollectionHelpers.singleList(ErrorMessage(text))
        return EditResult(unchanged, events)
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

    /**
     * True only for an entry that has an owner and sits in first or second.
     */
    fun isTracked(entry: LayoutEntry): Boolean {
        val detached = if (entry.owner == null) 1 else 0
        val contained = if (!((first as PrefStringPref).content as ObjectSet).contains(entry) &&
            !((second as PrefStringPref).content as ObjectSet).contains(entry)
        ) 0 else 1
        return detached == 0 && contained != 0
    }

    /**
     * Kind 12 maps the first flow through second. Every other kind combines first and second with
     * the function in third.
     */
    override suspend fun collect(collector: ValueCollector) {
        when (kind.toInt()) {
            12 -> {
                (first as PrefStore).collect(MappingCollector(collector, second as ValueMapper, third, 2.toByte()))
            }
            else -> {
                val sources = arrayOf(first as PrefStore, second as PrefStore)
                FlowCombine.combine(collector, CombineStep(third as CombineFunction, null, 4.toByte()), sources)
            }
        }
    }

    fun createDownloader(request: DownloadSpec): FileDownloader? {
        val cacheFactory = first as CacheFactory
        val uri = request.uri
        val cacheKey = request.cacheKey
        val type = MediaUtil.inferContentType(uri, request.mimeType)
        val allowed = true
        val noDrm: DrmSettings? = null
        if (type != 0 && type != 1 && type != 2) {
            // Type 4 needs no module. Without a range it starts at byte 0 with length -1.
            if (type == 4) {
                val range = request.range
                val clipBuilder = ClipSettingsBuilder()
                val drmBuilder = DrmSettingsBuilder()
                val streamKeys = Collections.EMPTY_LIST
                val emptyIterator = FixedList.EMPTY_ITERATOR
                val emptyList = ArrayBackedList.EMPTY
                val liveBuilder = LiveSettingsBuilder()
                val requestInfo = RequestInfo.EMPTY
                Checks.checkState(
                    if (drmBuilder.licenseUri as Uri? != null && drmBuilder.scheme as UUID? == null) false else allowed
                )
                val local: LocalSettings?
                if (uri != null) {
                    val drm = if (drmBuilder.scheme as UUID? != null) DrmSettings(drmBuilder) else noDrm
                    local = LocalSettings(uri, null, drm, null, streamKeys, cacheKey, emptyList, -9223372036854775807L)
                } else {
                    local = null
                }
                val defaultEntry = MediaEntry.DEFAULT
                val clip = ClipSettings(clipBuilder)
                val live = LiveSettings(liveBuilder)
                val metadata = MediaInfo.EMPTY
                val entry = MediaEntry("", clip, local, live, metadata, requestInfo)
                val executor = second as Executor
                val startPosition = if (range != null) range.start else 0L
                val byteLength = if (range != null) range.length else -1L
                return FileDownloader(entry, cacheFactory, executor, startPosition, byteLength)
            }
            Errors.illegalArgument("Unsupported type: " + type)
            return null
        }
        val factories = third as SparseArray<*>
        // A key that is present means the module was already loaded. Otherwise it is loaded now,
        // and a missing class becomes IllegalStateException naming the content type.
        if (factories.indexOfKey(type) >= 0) {
            if (factories.get(type) != null) {
                Throws.unreachable()
                return null
            }
        } else {
            try {
                loadDownloaderModule(type, cacheFactory)
            } catch (e: ClassNotFoundException) {
                val message = "Module missing for content type " + type
                throw IllegalStateException(message, e)
            }
        }
        val clipBuilder = ClipSettingsBuilder()
        val drmBuilder = DrmSettingsBuilder()
        val streamKeys = Collections.EMPTY_LIST
        val emptyIterator = FixedList.EMPTY_ITERATOR
        val emptyList = ArrayBackedList.EMPTY
        val liveBuilder = LiveSettingsBuilder()
        val requestInfo = RequestInfo.EMPTY
        val extra = request.extra
        val requestedKeys = request.streamKeys
        val keys = if (requestedKeys != null && !requestedKeys.isEmpty()) {
            Collections.unmodifiableList(ArrayList(requestedKeys))
        } else {
            Collections.EMPTY_LIST
        }
        Checks.checkState(
            if (drmBuilder.licenseUri as Uri? != null && drmBuilder.scheme as UUID? == null) false else allowed
        )
        if (uri != null) {
            val drm = if (drmBuilder.scheme as UUID? != null) DrmSettings(drmBuilder) else null
            LocalSettings(uri, null, drm, null, keys, cacheKey, emptyList, -9223372036854775807L)
        }
        val defaultEntry = MediaEntry.DEFAULT
        ClipSettings(clipBuilder)
        LiveSettings(liveBuilder)
        val metadata = MediaInfo.EMPTY
        extra!!
        throw NullPointerException()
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

    suspend fun createUser(state: UserEditState, events: EventSink): UserEditState {
        val permissions = state.permissions
        val account = state.account
        val payload = PermissionsPayload(
            permissions.canDownload, permissions.canUpdate, permissions.canDelete, permissions.canUpload,
            permissions.canAccessExplicit, permissions.canAccessAllLibraries, permissions.canAccessAllTags,
            permissions.canSelectTags, account.invertTags
        )
        val username = account.username
        val password = account.password
        val email = account.email
        val type = account.type.name.lowercase(Locale.ROOT)
        val isActive = account.isActive
        val libraries = account.libraries
        val tags = account.tags
        val request = UserCreatePayload(payload, username, email, type, password, libraries, tags, isActive)
        val result = (first as UserApi).createUser(request)
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message
            events.emit(ErrorMessage(message ?: ""))
            return UserEditState.copyUser(state, UserCreateFailed.INSTANCE, null, null, 30)
        }
        events.emit(SavedMessage())
        events.emit(DoneEvent.INSTANCE)
        return UserEditState.copyUser(state, UserCreated.INSTANCE, null, null, 30)
    }

    /**
     * Only bundle keys whose value equals the androidx_startup string are considered. Classes that
     * don't implement StartupComponent are skipped silently, and an unknown class name becomes
     * StartupFailure. discovered keeps growing across calls.
     */
    fun discoverAndInitialize(bundle: Bundle?) {
        val discovered = second as HashSet<Class<*>>
        val marker = (third as Context).getString(R.string.androidx_startup)
        if (bundle != null) {
            try {
                val initializing = HashSet<Class<*>>()
                for (key in bundle.keySet()) {
                    if (marker == bundle.getString(key, null)) {
                        val componentType = Initializer::class.java
                        val candidate = Class.forName(key)
                        if (componentType.isAssignableFrom(candidate)) {
                            discovered.add(candidate)
                        }
                    }
                }
                for (component in discovered) {
                    doInitialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupFailure(e)
            }
        }
    }

    /**
     * Creates a component after its dependencies, depth first, and keeps each result in first.
     * Because containsKey is checked, a null result is also kept and not created again.
     */
    fun doInitialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        val initialized = first as HashMap<Class<*>, Any?>
        val tracing = Trace.isEnabled()
        var result: Any? = null
        try {
            if (tracing) {
                TraceSections.begin(component.simpleName)
            }
            // initializing holds the chain currently being built. Reaching a class already in it
            // means a dependency cycle. At the top level this is an IllegalStateException; from a
            // nested call it arrives wrapped in StartupFailure.
            if (initializing.contains(component)) {
                val message = "Cannot initialize " + component.name + ". Cycle detected."
                throw IllegalStateException(message)
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    val instance = component.getDeclaredConstructor().newInstance() as Initializer<*>
                    val dependencies = instance.dependencies()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing)
                            }
                        }
                    }
                    result = instance.create(third as Context)
                    initializing.remove(component)
                    initialized.put(component, result)
                } catch (e: Throwable) {
                    throw StartupFailure(e)
                }
            } else {
                result = initialized.get(component)
            }
        } finally {
            Trace.endSection()
        }
        return result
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

    /**
     * Runs queued tasks in order on this thread while each result is already done. At the first
     * pending result it registers TaskResumer and returns with running still true. An empty queue
     * clears running. If the session is gone, nothing runs and running is left as it was.
     */
    fun flushTasks(sr: ResultTracker) {
        val session = (third as WeakReference<*>).get() as SessionImpl? ?: return
        verifyThread()
        var pending: PendingResult
        do {
            val task = sr.tasks.poll() as ControllerTask?
            if (task == null) {
                sr.running = false
                return
            }
            val reference = AtomicReference<Any?>()
            getController(sr.key)
            reference.set(task.run())
            pending = reference.get() as PendingResult
        } while (pending.isDone)
        pending.addListener(TaskResumer(this, session, sr, 2.toByte()), DirectExecutor.INSTANCE)
    }

    /**
     * The old pending flags travel with the CommandReset task and the tracker starts again from an
     * empty set. Flushing starts only when no flush is running, so tasks run one at a time in
     * queue order.
     */
    fun resetCommands(key: ClientKey) {
        verifyThread()
        val sr = (second as PoStore).get(key) as ResultTracker?
        if (sr != null) {
            val pending = sr.pendingFlags
            sr.pendingFlags = CommandSet.EMPTY
            sr.tasks.add(CommandReset(this, key, pending))
            if (!sr.running) {
                sr.running = true
                flushTasks(sr)
                return
            }
        }
    }

    fun getTarget(): DrawTarget {
        val bfStore = third as BfStore
        return bfStore.params.target
    }

    fun getControllers(): FixedList {
        verifyThread()
        return FixedList.fromCollection((first as PoStore).values)
    }

    fun getController(controller: Any?): ClientKey? {
        verifyThread()
        return (first as PoStore).get(controller) as ClientKey?
    }

    /**
     * The cache is keyed on the identity of the default LocaleList. A different instance rebuilds
     * it even if the locales are equal. All reads and writes hold the SyncGuard in third.
     */
    fun getLocales(): LocaleSet {
        val locales = LocaleList.getDefault()
        synchronized(third as SyncGuard) {
            val cached = second as LocaleSet?
            if (cached == null || locales !== first as LocaleList?) {
                val size = locales.size()
                val entries = ArrayList<LocaleEntry>(size)
                for (index in 0 until size) {
                    entries.add(LocaleEntry(locales.get(index)))
                }
                val created = LocaleSet(entries)
                first = locales
                second = created
                return created
            }
            return cached
        }
    }

    /**
     * -1 until prepareExtractor has stored an input.
     */
    fun getPosition(): Long {
        val input = third as PeekableInput?
        if (input != null) {
            return input.position
        }
        return -1L
    }

    constructor(value1: Any?, value2: Any?, value3: Any?, b: Byte) {
        kind = b
        first = value1
        second = value2
        third = value3
    }

    constructor(store: SessionStore, settings: SettingsStore) {
        kind = 7
        first = store
        val config = settings.config as SettingsConfig
        second = SettingsSource(config, 0.toByte())
        third = store.changes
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

    constructor(value: Any?, b: Byte) {
        kind = b
        first = value
    }

    constructor(factory: EntryFunction) {
        kind = 23
        first = factory
        second = LinkedHashMap<Any?, Any?>()
        third = LinkedHashMap<Any?, Any?>()
    }

    constructor(view: View) {
        kind = 26
        first = view
        val callback = ViewCallback(this, 26.toByte())
        second = lazy(LazyThreadSafetyMode.NONE, callback)
        third = ViewCompatHelper(view)
    }

    constructor(cacheFactory: CacheFactory, executor: Executor) {
        kind = 14
        first = cacheFactory
        second = executor
        third = SparseArray<Any?>()
    }

    constructor(store: BfStore) {
        kind = 10
        third = store
        first = PrefStringPref(this, 12.toByte())
    }

    constructor(session: SessionImpl) {
        kind = 11
        first = PoStore()
        second = PoStore()
        third = WeakReference(session)
    }

    constructor(context: Context) {
        kind = 0
        third = context.applicationContext
        second = HashSet<Class<*>>()
        first = HashMap<Class<*>, Any?>()
    }

    constructor(data: ByteArray, pending: PendingResult) {
        kind = 9
        first = data
        second = null
        third = pending
    }

    constructor(uri: Uri, pending: PendingResult) {
        kind = 9
        first = null
        second = uri
        third = pending
    }

    constructor(info: MediaInfo, pending: PendingResult) {
        kind = 9
        first = info.artworkData
        second = info.artworkUri
        third = pending
    }

    /**
     * The slots are assigned before the loop because scanSequences reads the trie from second.
     * replaceAll is true, so no glyph check runs during construction.
     */
    constructor(index: EmojiIndex, policy: ErrorPolicy, checker: GlyphChecker, sequences: Set<*>) {
        kind = 22
        first = policy
        second = index
        third = checker
        if (!sequences.isEmpty()) {
            for (item in sequences) {
                val codePoints = item as IntArray
                val text = String(codePoints, 0, codePoints.size)
                val callback = MarkingCallback(text)
                scanSequences(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * The given stages come first, then silence, then speed. With 2 stages the array holds 4,
     * silence at index 2 and speed at index 3.
     */
    constructor(stages: Array<AudioProcessor>) {
        kind = 13
        val silence = SilenceStage()
        silence.frameCount = 0
        silence.offset = 0
        silence.padding = 0
        silence.tailBuffer = MediaUtil.EMPTY_BYTES
        silence.outputBuffer = silence.tailBuffer
        val speed = SpeedStage()
        speed.speed = 1.0f
        speed.pitch = 1.0f
        val notSet = AudioProcessor.AudioFormat.NOT_SET
        speed.inputFormat = notSet
        speed.outputFormat = notSet
        speed.pendingInputFormat = notSet
        speed.pendingOutputFormat = notSet
        speed.buffer = AudioProcessor.EMPTY_BUFFER
        speed.outputBuffer = speed.buffer
        val all = arrayOfNulls<AudioProcessor>(stages.size + 2)
        first = all
        System.arraycopy(stages, 0, all, 0, stages.size)
        second = silence
        third = speed
        all[stages.size] = silence
        all[stages.size + 1] = speed
    }

    constructor(name: String) : this(
        LoaderExecutor(
            Executors.newSingleThreadExecutor(NamedThreadFactory("ExoPlayer:Loader:" + name, 1.toByte())),
            ReleaseCallback(8.toByte()),
            1.toByte()
        ),
        1.toByte()
    )

    /**
     * The handler exists before registration so stream events arrive on it.
     */
    constructor(holder: TrackHolder) {
        kind = 6
        third = holder
        val handler: Handler = MediaUtil.createHandler()
        first = handler
        val callback = StreamCallback(this)
        second = callback
        holder.audioTrack.registerStreamEventCallback(ExecutorCompat.create(handler), callback)
    }

    constructor(registry: ResourceRegistry, key: ResourceKey) {
        kind = 16
        third = registry
        first = HashMap<Any?, Any?>()
        second = key
    }
}
