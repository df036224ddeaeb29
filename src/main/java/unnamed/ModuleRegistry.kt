package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import java.io.IOException
import java.io.InputStream
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.internal.http.HttpMethod
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlDriver
import okio.buffer
import androidx.compose.ui.unit.Density

/**
 * The five fields hold different things depending on which constructor built the instance, and
 * each method casts them to what its own constructor stored. Calling a method on an instance built
 * by another constructor fails with a ClassCastException.
 */
class ModuleRegistry : ResultCallback, IntrinsicsProvider, SerializerRegistrar, Subtitles {
    @JvmField
    var source: Any? = null

    @JvmField
    var lookup: Any? = null

    @JvmField
    var pending: Any? = null

    @JvmField
    var cache: Any? = null

    @JvmField
    var factories: Any? = null

    constructor(
        text: RichText,
        fontLoader: FontLoader,
        density: Density,
        style: TextStyleSpec,
        placeholders: List<*>,
        compatMode: Boolean,
    ) {
        source = text
        lookup = placeholders
        val minFactory = LazyIntrinsic(this, 0.toByte())
        val mode = LazyThreadSafetyMode.NONE
        cache = lazy(mode, minFactory)
        factories = lazy(mode, LazyIntrinsic(this, 1.toByte()))
        val paragraphStyle = style.paragraphStyle
        val emptyText = TextRanges.EMPTY_TEXT
        val paragraphRanges = text.paragraphRanges
        val content = text.text
        val empty = emptyList<Any?>()
        val list: List<*> = if (paragraphRanges != null) {
            CollectionOps.sortedWith(paragraphRanges, RangeComparator(7.toByte()))
        } else {
            empty
        }
        // Flatten the nested paragraph ranges into consecutive, non-overlapping ranges.
        val merged = ArrayList<Any?>()
        // Worked example: a text of length 10 with range A over [0,10) and B nested over [2,5)
        // yields [0,2) A, [2,5) A merged with B, and [5,10) A. The stack holds the ranges still
        // open at position, and position is how far output has been written.
        val stack = RangeDeque()
        val size = list.size
        var position = 0
        for (index in 0 until size) {
            val range = list[index] as StyledRange
            val current = StyledRange.copyOf(range, paragraphStyle.merge(range.item as ParagraphAttrs), 0, 14)
            val item = current.item
            val end = current.end
            val start = current.start
            // Before a range starting at start is handled, the gap from position up to start is
            // written using the innermost open range. If that range runs past start, only
            // [position,start) is written. Otherwise the range is written up to its end and every
            // open range ending there is closed.
            while (position < start && !stack.isEmpty()) {
                val top = stack.last() as StyledRange
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    merged.add(StyledRange(position, start, topItem))
                    position = start
                    continue
                }
                merged.add(StyledRange(position, topEnd, topItem))
                position = top.end
                while (!stack.isEmpty() && position == (stack.last() as StyledRange).end) {
                    stack.removeLast()
                }
            }
            // Text that no range covers gets the base paragraph style.
            if (position < start) {
                merged.add(StyledRange(position, start, paragraphStyle))
                position = start
            }
            val top = stack.lastOrNull() as StyledRange?
            if (top != null) {
                val topEnd = top.end
                val topItem = top.item
                val topStart = top.start
                // A range with exactly the same bounds as the top one replaces it with the merged
                // attributes instead of nesting, so the pair yields one output range.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val combined = (topItem as ParagraphAttrs).merge(item as ParagraphAttrs)
                    stack.addLast(StyledRange(start, end, combined))
                } else if (topStart == topEnd) {
                    merged.add(StyledRange(topStart, topEnd, topItem))
                    stack.removeLast()
                    stack.addLast(StyledRange(start, end, item))
                } else {
                    // A range that starts inside the top range but ends after it would partially
                    // overlap it. That is rejected, because the output ranges must never overlap.
                    if (topEnd < end) {
                        Errors.fail()
                        throw NullPointerException()
                    }
                    // A nested range is pushed with its attributes merged onto the enclosing ones,
                    // so inner text inherits the outer paragraph settings.
                    val combined = (topItem as ParagraphAttrs).merge(item as ParagraphAttrs)
                    stack.addLast(StyledRange(start, end, combined))
                }
            } else {
                stack.addLast(StyledRange(start, end, item))
            }
        }
        // Write out whatever is still open after the last range, innermost first.
        while (position <= content.length && !stack.isEmpty()) {
            val top = stack.last() as StyledRange
            val topItem = top.item
            val end = top.end
            merged.add(StyledRange(position, end, topItem))
            while (!stack.isEmpty() && end == (stack.last() as StyledRange).end) {
                stack.removeLast()
            }
            position = end
        }
        if (position < content.length) {
            val length = content.length
            merged.add(StyledRange(position, length, paragraphStyle))
        }
        // Empty text with no ranges still yields one empty paragraph, so the entry list is never
        // empty.
        if (merged.isEmpty()) {
            merged.add(StyledRange(0, 0, paragraphStyle))
        }
        val mergedSize = merged.size
        val entries = ArrayList<Any?>(mergedSize)
        val entryCount = merged.size
        for (index in 0 until entryCount) {
            val range = merged[index] as StyledRange
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) content.substring(start, end) else ""
            var spans: List<*>? = TextRanges.spansInRange(text, start, end, RangeFilter(21.toByte()))
            if (spans == null) {
                spans = empty
            }
            val paragraph = RichText(paragraphText, spans)
            var attrs = range.item as ParagraphAttrs
            // A text direction of 0 is replaced by the base paragraph style's direction, while
            // every other attribute is kept.
            if (attrs.textDirection == 0) {
                val direction = paragraphStyle.textDirection
                val align = attrs.textAlign
                val lineHeight = attrs.lineHeight
                val indent = attrs.indent
                val platformStyle = attrs.platformStyle
                val lineHeightStyle = attrs.lineHeightStyle
                val lineBreak = attrs.lineBreak
                val hyphens = attrs.hyphens
                val motion = attrs.motion
                attrs = ParagraphAttrs(align, direction, lineHeight, indent, platformStyle, lineHeightStyle, lineBreak, hyphens, motion)
            }
            val paragraphStyleSpec = TextStyleSpec(style.spanStyle, paragraphStyle.merge(attrs))
            val spanRanges = paragraph.spanRanges
            val paragraphSpans = spanRanges ?: empty
            val allPlaceholders = lookup as List<*>
            val placeholderCount = allPlaceholders.size
            val localPlaceholders = ArrayList<Any?>(placeholderCount)
            val placeholderTotal = allPlaceholders.size
            for (placeholderIndex in 0 until placeholderTotal) {
                val placeholder = allPlaceholders[placeholderIndex] as StyledRange
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                // Only placeholders that intersect this paragraph are passed on. Each must lie
                // wholly inside it and is shifted to paragraph-local offsets: paragraph [5,10)
                // with placeholder [7,8) gives [2,3).
                if (TextRanges.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        TextErrors.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    val placeholderItem = placeholder.item
                    localPlaceholders.add(StyledRange(placeholderStart - start, placeholderEnd - start, placeholderItem))
                }
            }
            val measure = ParagraphMeasure(paragraphText, paragraphStyleSpec, paragraphSpans, localPlaceholders, density, fontLoader, compatMode)
            // Entries keep the global start and end so offsets can be mapped back to the whole
            // text.
            entries.add(ParagraphEntry(measure, start, end))
        }
        pending = entries
    }

    fun getHorizontalOffset(index: Int, primary: Boolean): Float {
        var offset = index
        val layout = source as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        if (offset > lineEnd) {
            offset = lineEnd
        }
        if (primary) {
            return layout.getPrimaryHorizontal(offset)
        }
        return layout.getSecondaryHorizontal(offset)
    }

    /**
     * For an upstream offset on a line boundary, the caret position depends on the visual order of
     * the bidi runs on that line. In every other case the plain primary or secondary horizontal is
     * used.
     */
    fun getCursorX(offset: Int, primary: Boolean, upstream: Boolean): Float {
        val layout = source as Layout
        if (!upstream) {
            return getHorizontalOffset(offset, primary)
        }
        val line = LayoutUtils.lineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalOffset(offset, primary)
        }
        // The very start and end of the text have no neighbouring line, so they use the plain
        // position.
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = indexOfOffset(offset, upstream)
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraph))) == -1
            // Trailing whitespace is cut off before the line Bidi is built, so the runs cover only
            // visible characters.
            val visibleEnd = findNonWhitespaceEnd(lineEnd, lineStart)
            val paragraphStart = getRunStart(paragraph)
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleEnd - paragraphStart
            val paragraphBidi = getBidi(paragraph)
            // The line Bidi is made from the paragraph Bidi, so line offsets are made relative to
            // the paragraph start, and the runs are shifted back to absolute offsets below.
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                val runs = Array(runCount) { run ->
                    BidiRun(
                        lineBidi.getRunStart(run) + lineStart,
                        lineBidi.getRunLimit(run) + lineStart,
                        lineBidi.getRunLevel(run) % 2 == 1,
                    )
                }
                val levelCount = lineBidi.runCount
                val levels = ByteArray(levelCount)
                for (run in 0 until levelCount) {
                    levels[run] = lineBidi.getRunLevel(run).toByte()
                }
                // After reordering, runs are in visual left-to-right order, so index 0 is the
                // leftmost run on the line.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                if (offset == lineStart) {
                    var runIndex = 0
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1
                            break
                        }
                        if (runs[runIndex].start == offset) {
                            break
                        }
                        runIndex++
                    }
                    val run = runs[runIndex]
                    // Which side of the found run the caret attaches to depends on the paragraph
                    // direction, the run's direction, and whether the primary or secondary
                    // position is asked for.
                    if (primary || isRtl == run.isRtl) {
                        isRtl = !isRtl
                    }
                    // At the visual ends of the line the caret sits on the line edge. Otherwise it
                    // sits at the neighbouring run's boundary.
                    if (runIndex == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (runIndex == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].start)
                }
                // An offset inside trailing whitespace is moved back to the last visible
                // character, so it matches the end of a run.
                val target = if (offset > visibleEnd) findNonWhitespaceEnd(offset, lineStart) else offset
                var runIndex = 0
                while (true) {
                    if (runIndex >= runCount) {
                        runIndex = -1
                        break
                    }
                    if (runs[runIndex].end == target) {
                        break
                    }
                    runIndex++
                }
                val run = runs[runIndex]
                if (!primary && isRtl != run.isRtl) {
                    isRtl = !isRtl
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].end)
            }
            // With no Bidi or a single run the line has one direction, which is read from its
            // first character.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (primary || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            if (if (offset == lineStart) isRtl else !isRtl) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return getHorizontalOffset(offset, primary)
    }

    /**
     * Maps an offset to the index of its paragraph. lookup holds sorted paragraph end offsets. An
     * offset equal to an end belongs to the next paragraph unless upstream is set. With ends
     * [5,12], offset 5 gives 1, or 0 when upstream, and offset 7 gives 1.
     */
    fun indexOfOffset(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = lookup as ArrayList<*>
        var index = ListOps.binarySearch(paragraphEnds, offset)
        // A negative search result is decoded as an insertion point.
        index = if (index < 0) -(index + 1) else index + 1
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == (paragraphEnds[previous] as Number).toInt()) {
                return previous
            }
        }
        return index
    }

    /**
     * Paragraph 0 starts at 0. Every later paragraph starts where the previous one ends.
     */
    fun getRunStart(paragraph: Int): Int {
        if (paragraph == 0) {
            return 0
        }
        return ((lookup as ArrayList<*>)[paragraph - 1] as Number).toInt()
    }

    /**
     * An exact match on the value's runtime class wins. Only then is the default provider for
     * baseClass asked. Values that are not instances of baseClass always get null.
     */
    fun findContextualSerializer(baseClass: KClass<*>, value: Any): ValueSerializer? {
        if (baseClass.isInstance(value)) {
            val registered = (lookup as Map<*, *>)[baseClass] as Map<*, *>?
            val serializer = registered?.get(value::class) as? ValueSerializer
            if (serializer != null) {
                return serializer
            }
            val provider = (cache as Map<*, *>)[baseClass]
            @Suppress("UNCHECKED_CAST")
            val defaultProvider = provider as? (Any?) -> Any?
            if (defaultProvider != null) {
                return defaultProvider(value) as ValueSerializer?
            }
        }
        return null
    }

    fun dispatch(name: String, value: String) {
        val headers = lookup as HeaderList
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        // Name and value are checked before anything is removed, so a rejected header leaves the
        // existing ones untouched. Every earlier value for the name is replaced.
        headers.removeAll(name)
        HeaderChecks.addUnchecked(headers, name, value)
    }

    /**
     * Returns the index just after the last visible character in [start,end), or start if all of
     * it is whitespace. For "ab  " with end 4 and start 0 this gives 2.
     */
    fun findNonWhitespaceEnd(end: Int, start: Int): Int {
        var index = end
        while (index > start) {
            val ch = (source as Layout).text[index - 1]
            // U+2007 is excluded from the U+2000..U+200A range, so it counts as visible.
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch !in '\u2000'..'\u200a' || ch == '\u2007') && ch != '\u205f' && ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    suspend fun loadUsers(): ItemsState {
        val selection = (factories as PreferenceStore).pageFlow.first() as PageSelection
        val library = source as LibraryApi
        val mode = selection.mode
        val userId = selection.userId
        val result = ServerApi.getSessionsByUpdatedAt(library, mode, 0, userId)
        val error = result.exceptionOrNull()
        if (error == null) {
            val response = result.getOrNull() as PagedResponse
            val queries = (lookup as DatabaseHolder).userQueries as UserQueries
            val defaultMapper = UserMapperDefaults
            val tables = arrayOf("UserEntity")
            val driver = queries.driver as SqlDriver
            val rowMapper = UserRowMapper(queries, 1.toByte())
            val users = Query(
                92185833, tables, driver, "UserEntity.sq", "all",
                "SELECT UserEntity.id, UserEntity.username, UserEntity.email, UserEntity.type, UserEntity.isActive, UserEntity.lastSeen, UserEntity.latestSession, UserEntity.permissions, UserEntity.librariesAccessible, UserEntity.itemTagsAccessible FROM UserEntity",
                rowMapper,
            ).executeAsList() as Iterable<*>
            val mappers = cache as Mappers
            val selectedId = selection.userId
            val paging = Paging(response.total, response.limit, response.page, response.page + 1)
            val items = mappers.itemMapper.mapAll(response.items)
            val activeUsers = ArrayList<Any?>()
            for (user in users) {
                if (!TextOps.isBlank((user as UserRow).id)) {
                    activeUsers.add(user)
                }
            }
            val options = ArrayList<Any?>(ListOps.sizeOrDefault(activeUsers, 10))
            val userCount = activeUsers.size
            var index = 0
            while (index < userCount) {
                val row = activeUsers[index] as UserRow
                index++
                options.add(UserOption(row.id, row.username))
            }
            val allUsers = UserOption.ALL
            val choices = CollectionOps.concat(ListOps.singleton(allUsers), options)
            var selected: Any? = null
            val optionCount = options.size
            var optionIndex = 0
            while (optionIndex < optionCount) {
                val option = options[optionIndex]
                optionIndex++
                if ((option as UserOption).id == selectedId) {
                    selected = option
                    break
                }
            }
            val match = selected as UserOption?
            val current = match ?: allUsers
            val filter = UserFilter(current, choices, 2)
            return ItemsState(LoadDone, items, paging, filter, 32)
        }
        return ItemsState(LoadFailed(error.message), null, null, null, 62)
    }

    suspend fun loadPage(page: Int, mode: Int, userId: String, options: List<*>): ItemsState {
        val library = source as LibraryApi
        val result = ServerApi.getSessionsByUpdatedAt(library, mode, page, userId)
        val error = result.exceptionOrNull()
        if (error == null) {
            val response = result.getOrNull() as PagedResponse
            val mappers = cache as Mappers
            val paging = Paging(response.total, response.limit, response.page, response.page + 1)
            var selected: Any? = null
            val iterator = options.iterator()
            while (iterator.hasNext()) {
                val option = iterator.next()
                if ((option as UserOption).id == userId) {
                    selected = option
                    break
                }
            }
            val match = selected as UserOption?
            val current = match ?: UserOption.ALL
            val filter = UserFilter(current, options, 2)
            val items = mappers.itemMapper.mapAll(response.items)
            return ItemsState(LoadDone, items, paging, filter, 32)
        }
        return ItemsState(LoadFailed(error.message), null, null, null, 62)
    }

    /**
     * Each content type's factory is created once and cached. Unknown types are rejected, and
     * nothing is cached for them.
     */
    fun getMediaSourceFactory(contentType: Int): SourceFactory? {
        val suppliers = lookup as HashMap<Any?, Any?>
        val cached = suppliers[contentType] as SourceFactory?
        if (cached != null) {
            return cached
        }
        val dataSources = factories as DataSourceProvider
        val created: SourceFactory
        when (contentType) {
            // The classes are looked up by name at run time. If a format's module is absent,
            // Class.forName throws ClassNotFoundException.
            0 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = FactorySupplier(factoryClass, dataSources, 0.toByte())
            }
            1 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = FactorySupplier(factoryClass, dataSources, 1.toByte())
            }
            2 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = FactorySupplier(factoryClass, dataSources, 2.toByte())
            }
            3 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                    .asSubclass(MediaSource.Factory::class.java)
                created = ClassFactorySupplier(factoryClass, 0.toByte())
            }
            4 -> created = FactorySupplier(this, dataSources, 3.toByte())
            else -> {
                Failures.illegalArgument("Unrecognized contentType: $contentType")
                return null
            }
        }
        suppliers[contentType] = created
        return created
    }

    /**
     * An empty method is rejected. Methods listed here require a body. Any other method given a
     * body must permit one. Method and body are stored only when both checks pass.
     */
    fun setMethod(method: String, body: RequestPayload?) {
        if (method.length > 0) {
            if (body == null) {
                if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                    method == "REPORT"
                ) {
                    Failures.invalidArgument("method $method must have a request body.")
                    return
                }
            } else if (!HttpMethod.permitsRequestBody(method)) {
                Failures.invalidArgument("method $method must not have a request body.")
                return
            }
            pending = method
            cache = body
            return
        }
        Failures.illegalArgument("method.isEmpty() == true")
    }

    /**
     * Handles one player action. UI-facing actions launch on the pending scope, persistence
     * actions on the factories scope, and the rest update state or the player directly.
     */
    fun handlePlayer(action: PlayerAction) {
        val uiScope = pending as CoroutineScope
        val ioScope = factories as CoroutineScope
        val reducer = lookup as PlayerReducer
        val book = reducer.book as BookTimeline
        val players = source as PlayerProvider
        val model = cache as PlayerModel
        if (action is BookSelected) {
            Coroutines.launch(uiScope, null, PlayerTask(this, action, null, 0.toByte()), 3)
            return
        }
        if (action is EpisodeSelected) {
            Coroutines.launch(uiScope, null, PlayerTask(this, action, null, 1.toByte()), 3)
            return
        }
        if (action is SelectEntry) {
            val state = model.state
            // Each compare-and-set loop retries until no other update lands between the read and
            // the write.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, reducer.withEntry(model.state.value as PlayerState, action.value)))
            model.persist()
            return
        }
        if (action == ResumeAction) {
            (players.get() as PlayerSession).player().play()
            return
        }
        if (action == PauseAction) {
            (players.get() as PlayerSession).player().pause()
            return
        }
        if (action == ToggleAction) {
            (players.get() as PlayerSession).togglePlayback()
            return
        }
        if (action is SeekFraction) {
            val state = model.state
            val sameState = model.state
            var latest: PlayerState
            var positionMs: Long
            var durationMs: Long
            var start: Float
            var fraction: Float
            do {
                val current = state.value
                latest = sameState.value as PlayerState
                val amount = action.fraction
                // Worked example: duration 600.0 and fraction 0.25 give 600000 * 0.25 / 1000 =
                // 150, truncated to whole units.
                positionMs = (amount * (book.duration() * 1000.0).toLong()).toLong() / 1000L
                durationMs = ((reducer.session as SessionHolder).timeline as BookTimeline).duration().toLong()
                start = if (durationMs > 0L) 0.0f / durationMs else 0.0f
                // The fraction is taken against the session timeline's duration, and it stays 0
                // when that duration is not positive.
                fraction = if (durationMs > 0L) positionMs.toFloat() / durationMs else 0.0f
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        latest, null, null, null, null, positionMs.toDouble(), null, null,
                        SeekInfo(positionMs, durationMs, start, fraction), null, null, null, 0, null, 1040127,
                    ),
                )
            )
            // The seek uses the position just written to state, scaled by 1000: 150 becomes
            // 150000.
            val seekMs = (sameState.value as PlayerState).position.toLong() * 1000L
            (players.get() as PlayerSession).seekTo(seekMs)
            return
        }
        if (action is SpeedChange) {
            val state = model.state
            var latest: PlayerState
            var speed: Float
            do {
                val current = state.value
                latest = model.state.value as PlayerState
                speed = action.speed
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        latest, null, null, null, null, 0.0, null, null, null,
                        SpeedSettings.copyOf(latest.speedSettings, speed, 0L, 2), null, null, 0, null, 1032191,
                    ),
                )
            )
            (players.get() as PlayerSession).player().setSpeed(speed)
            return
        }
        if (action is SleepTimer) {
            val duration = action.duration
            val timerContext = DispatcherRefs.DEFAULT
            // A duration of 0 cancels the timer instead of starting one.
            if (duration == 0L) {
                model.cancelTimer()
                return
            }
            model.startTimer(duration)
            return
        }
        if (action == BookmarkAction) {
            val positionSeconds = (players.get() as PlayerSession).player().currentPositionMs() / 1000L
            val state = model.state
            var latest: PlayerState
            var seconds: Double
            var label: String
            do {
                val current = state.value
                latest = model.state.value as PlayerState
                // The bookmark time is the progress offset plus the player position in whole
                // seconds.
                seconds = (book.progress.value as ProgressInfo).offset + positionSeconds
                label = TimeFormatter.format(reducer.formatter as TimeFormatter, seconds)
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        latest, null, null, null, null, 0.0, null, null, null, null, null,
                        BookmarkDraft(1, seconds.toLong(), label), 0, null, 983039,
                    ),
                )
            )
            return
        }
        if (action is SaveAction) {
            Coroutines.launch(ioScope, null, PlayerJob(this, action, null, 1.toByte()), 3)
            return
        }
        if (action is RemoveAction) {
            Coroutines.launch(ioScope, null, PlayerJob(this, action, null, 2.toByte()), 3)
            return
        }
        if (action is MarkAction) {
            Coroutines.launch(ioScope, null, ActionJob(this, action, null, 10.toByte()), 3)
            return
        }
        if (action is SyncAction) {
            Coroutines.launch(ioScope, null, PlayerJob(this, action, null, 0.toByte()), 3)
            return
        }
        if (action == PreviousAction) {
            val state = model.state
            val sameState = model.state
            // Near the start of a chapter, jump back to the previous one instead of restarting it.
            if ((state.value as PlayerState).positionInfo.seconds <= 3L) {
                val chapter = (sameState.value as PlayerState).chapter
                // Within the first 3 seconds of a chapter that is not the first, the player moves
                // to the previous chapter. Otherwise, including when there is no chapter, the
                // current one restarts from 0.
                if ((chapter == null || chapter.position != ChapterPosition.First) &&
                    (sameState.value as PlayerState).chapter != null
                ) {
                    do {
                        val current = sameState.value
                    } while (!sameState.compareAndSet(current, reducer.skipChapter(sameState.value as PlayerState, true)))
                    model.persist()
                    return
                }
            }
            (players.get() as PlayerSession).seekTo(0L)
            return
        }
        if (action == NextAction) {
            val state = model.state
            do {
                val current = state.value
            } while (!state.compareAndSet(current, reducer.skipChapter(model.state.value as PlayerState, false)))
            model.persist()
            return
        }
        if (action == ShowChapters) {
            val state = model.state
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        current as PlayerState, ChaptersSheet, null, null, null, 0.0, null, null, null, null, null,
                        null, 0, null, 1048574,
                    ),
                )
            )
            return
        }
        if (action == ShowSpeed) {
            val state = model.state
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        current as PlayerState, SpeedSheet, null, null, null, 0.0, null, null, null, null, null,
                        null, 0, null, 1048574,
                    ),
                )
            )
            return
        }
        if (action == ShowTimer) {
            val state = model.state
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        current as PlayerState, TimerSheet, null, null, null, 0.0, null, null, null, null, null,
                        null, 0, null, 1048574,
                    ),
                )
            )
            return
        }
        if (action == ShowBookmarks) {
            val state = model.state
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        current as PlayerState, BookmarksSheet(), null, null, null, 0.0, null, null, null, null,
                        null, null, 0, null, 1048574,
                    ),
                )
            )
            return
        }
        // Close is the only action left. Any other action throws.
        if (action != CloseAction) {
            throw NoWhenBranchMatchedException()
        }
        val state = model.state
        do {
            val current = state.value
        } while (!state.compareAndSet(current, model.defaultState()))
        val session = players.get() as PlayerSession
        // State is reset first. The player is stopped and released only when the session has a
        // controller.
        if (session.controller != null) {
            val player = session.player()
            player.stop()
            player.release()
        }
    }

    suspend fun updateEntry(id: String, update: EntryUpdate): Result<Unit> {
        val service = source as AccountService
        val result = service.update(id, update)
        return result.map { Unit }
    }

    @Throws(IOException::class)
    fun readAssetData() {
        // The latch counts down in finally, so waiters are released even when the read fails.
        try {
            val context: Context? = PlatformHolder.platform?.context
            val assets: AssetManager? = context?.assets
            if (assets == null) {
                throw IOException("Platform applicationContext not initialized")
            }
            val stream: InputStream = assets.open(pending as String)
            // The asset holds two length-prefixed blocks.
            val (first, second) = Streams.sourceOf(stream).buffer().use { buffered ->
                buffered.readByteArray(buffered.readInt().toLong()) to buffered.readByteArray(buffered.readInt().toLong())
            }
            // Both blocks are published under the same lock, so a reader holding it sees both or
            // neither.
            synchronized(this) {
                cache = first
                factories = second
            }
        } finally {
            (lookup as CountDownLatch).countDown()
        }
    }

    /**
     * Validates the episode limit, saves it if it changed, and refreshes episodes with it. A
     * failed step returns the form together with the messages gathered so far.
     */
    suspend fun checkForNewEpisodes(form: PodcastForm): EpisodeCheckResult {
        var podcast: PodcastForm
        val parsed = StringOps.toIntOrNull(TextOps.trim(form.episodeSettings.limitInput).toString())
        val limit: ParsedLimit? = if (parsed != null) {
            val value: Int = parsed
            // A negative limit is reset to 3 with a warning. Text that is not a number ends the
            // check with an error. An input of " 5 " gives 5.
            if (value < 0) {
                ParsedLimit("3", 3, "Episode limit cannot be negative. Reset to 3.")
            } else {
                ParsedLimit(value.toString(), value, null)
            }
        } else {
            null
        }
        val settings = form.episodeSettings
        if (limit == null) {
            return EpisodeCheckResult(
                PodcastForm.copyOf(
                    form, null, null, null, null, null, null, null, null, null,
                    EpisodeSettings.copyOf(settings, 0L, null, null, false, 7), null, null, false, false, false,
                    null, null, 67043327,
                ),
                ListOps.singleton(ErrorMessage("Enter a valid episode limit.")),
            )
        }
        podcast = PodcastForm.copyOf(
            form, null, null, null, null, null, null, null, null, null,
            EpisodeSettings.copyOf(settings, 0L, null, limit.text, false, 11), null, null, false, false, false,
            null, null, 67043327,
        )
        val updated = podcast.episodeSettings
        val messages = ArrayList<Any?>()
        val warning = limit.warning
        if (warning != null) {
            messages.add(ErrorMessage(warning))
        }
        // Without a pending limit the saved one is used, and a saved limit of 0 or less counts as
        // none.
        var pendingLimit: Long? = updated.pendingLimit
        val savedLimit = updated.savedLimit
        if (pendingLimit == null) {
            pendingLimit = savedLimit
            if (savedLimit <= 0L) {
                pendingLimit = null
            }
        }
        // The setting is written only when the limit actually changes.
        if (pendingLimit != null && pendingLimit != savedLimit) {
            val feeds = source as FeedRepository
            val podcastId = podcast.id
            val change = FeedSettings(null, null, null, pendingLimit, null, null, null, null, 247)
            val saved = feeds.updateSettings(podcastId, change)
            if (saved.isFailure) {
                val error = saved.exceptionOrNull()
                return EpisodeCheckResult(
                    PodcastForm.copyOf(
                        podcast, null, null, null, null, null, null, null, null, null,
                        EpisodeSettings.copyOf(podcast.episodeSettings, 0L, null, null, false, 7), null, null,
                        false, false, false, null, null, 67043327,
                    ),
                    CollectionOps.withItem(ErrorMessage(error?.message ?: ""), messages),
                )
            }
            podcast = PodcastForm.copyOf(
                podcast, null, null, null, null, null, null, null, null, null,
                EpisodeSettings.copyOf(podcast.episodeSettings, pendingLimit, pendingLimit, null, false, 12), null,
                null, false, false, false, null, null, 67043327,
            )
        }
        val episodes = lookup as EpisodeRepository
        val refreshId = podcast.id
        val count = limit.value
        val found = episodes.refresh(refreshId, count)
        if (found.isFailure) {
            val error = found.exceptionOrNull()
            return EpisodeCheckResult(
                PodcastForm.copyOf(
                    podcast, null, null, null, null, null, null, null, null, null,
                    EpisodeSettings.copyOf(podcast.episodeSettings, 0L, null, null, false, 7), null, null, false,
                    false, false, null, null, 67043327,
                ),
                CollectionOps.withItem(ErrorMessage(error?.message ?: ""), messages),
            )
        }
        val library = cache as LibraryRepository
        val detailsId = podcast.id
        // A failed detail fetch is ignored. The form is simply not merged with fresh details.
        val details = library.fetchPodcast(detailsId)
        val podcastDetails = details.getOrNull() as PodcastDetails?
        if (podcastDetails != null) {
            (pending as PodcastCache).put(podcastDetails)
            podcast = (factories as PodcastMapper).merge(podcast, podcastDetails) as PodcastForm
        }
        // getOrThrow cannot throw here, because failure was handled above.
        val newCount = (found.getOrThrow() as Number).toInt()
        val message: Any = if (newCount == 0) {
            InfoMessage("No new episodes found.")
        } else {
            SuccessMessage("Found $newCount new episodes.")
        }
        return EpisodeCheckResult(
            PodcastForm.copyOf(
                podcast, null, null, null, null, null, null, null, null, null,
                EpisodeSettings.copyOf(podcast.episodeSettings, 0L, null, null, false, 7), null, null, false, false,
                false, null, null, 67043327,
            ),
            CollectionOps.withItem(message, messages),
        )
    }

    /**
     * Writes the value and pushes it to any cell registered under the key in either map.
     */
    fun setValue(value: Any?, key: String) {
        (source as LinkedHashMap<Any?, Any?>)[key] = value
        val cell = (cache as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (cell != null) {
            (cell as MutableStateFlow<Any?>).value = value
        }
        val flowCell = (factories as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (flowCell != null) {
            (flowCell as MutableStateFlow<Any?>).value = value
        }
    }

    fun setTag(type: Class<*>, value: Any?) {
        val kind = type.kotlin
        val tags = factories as Map<*, *>
        // Null removes the tag. The remove is skipped on an empty map, which may be the read-only
        // emptyMap set by a constructor.
        if (value == null) {
            if (!tags.isEmpty()) {
                (factories as MutableMap<Any?, Any?>).remove(kind)
            }
            return
        }
        val map: MutableMap<Any?, Any?>
        // The first tag replaces an empty map with a new mutable one instead of writing into it.
        if (tags.isEmpty()) {
            map = LinkedHashMap()
            factories = map
        } else {
            map = factories as MutableMap<Any?, Any?>
        }
        // The type is checked before storing, so a mismatched value leaves the map unchanged.
        if (!kind.isInstance(value)) {
            throw ClassCastException("Value cannot be cast to " + kind.qualifiedName)
        }
        map[kind] = value
    }

    suspend fun setEnabledState(enabled: Boolean) {
        val store = lookup as PreferenceStore
        val current = store.settingsFlow.first()
        val updated = DisplaySettings.copyOf(current as DisplaySettings, enabled, false, false, false, 14)
        store.saveSettings(updated)
    }

    suspend fun setPageMode(mode: Int) {
        val store = factories as PreferenceStore
        val flow = pending as DataFlow
        val current = flow.first()
        val updated = PageSelection.copyOf(current as PageSelection, mode, null, 2)
        store.savePage(updated)
    }

    fun setUrl(url: String) {
        var target = url
        if (StringOps.startsWith(target, "ws:", true)) {
            target = "http:" + target.substring(3)
        } else if (StringOps.startsWith(target, "wss:", true)) {
            target = "https:" + target.substring(4)
        }
        val builder = UrlBuilder()
        builder.parse(null, target)
        source = builder.build()
    }

    override fun nextEventIndex(timeUs: Long): Int {
        val times = lookup as LongArray
        val index = ArraySearch.ceilIndex(times, timeUs, false)
        // Returns -1 when the search runs past the last event time.
        if (index < times.size) {
            return index
        }
        return -1
    }

    override fun minWidth(): Float {
        return ((cache as LazyValue).value as Number).toFloat()
    }

    override fun registerDefaultDeserializer(baseClass: KClass<*>, provider: (Any?) -> Any?) {
        val providers = pending as HashMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val existing = providers[baseClass] as ((Any?) -> Any?)?
        if (existing != null && existing != provider) {
            // Registering the same provider again is a no-op. A different one is reported, and the
            // first one is kept.
            Errors.alreadyRegistered("Default deserializers provider for ", baseClass, " is already registered: ", existing)
            return
        }
        providers[baseClass] = provider
    }

    override fun hasStaleFonts(): Boolean {
        val entries = pending as ArrayList<*>
        val size = entries.size
        for (index in 0 until size) {
            if ((entries[index] as ParagraphEntry).intrinsics.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    override fun registerDefaultSerializer(baseClass: KClass<*>, provider: (Any?) -> Any?) {
        val providers = cache as HashMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val existing = providers[baseClass] as ((Any?) -> Any?)?
        if (existing != null && existing != provider) {
            Errors.alreadyRegistered("Default serializers provider for ", baseClass, " is already registered: ", existing)
            return
        }
        providers[baseClass] = provider
    }

    /**
     * Keeps two indices per base class, by class and by serial name, which must stay in step.
     * Re-registering the same pair is a no-op.
     */
    override fun registerPolymorphic(baseClass: KClass<*>, actualClass: KClass<*>, serializer: ValueSerializer) {
        val name = serializer.descriptor().serialName()
        val byClass = lookup as HashMap<Any?, Any?>
        var classMap = byClass[baseClass]
        if (classMap == null) {
            classMap = HashMap<Any?, Any?>()
            byClass[baseClass] = classMap
        }
        val serializers = classMap as MutableMap<Any?, Any?>
        val byName = factories as HashMap<Any?, Any?>
        var nameMap = byName[baseClass]
        if (nameMap == null) {
            nameMap = HashMap<Any?, Any?>()
            byName[baseClass] = nameMap
        }
        val names = nameMap as MutableMap<Any?, Any?>
        val existing = serializers[actualClass] as ValueSerializer?
        if (existing != null && existing != serializer) {
            // One class cannot have two different serializers within a base class.
            throw SerializerConflictException("Serializer for $actualClass already registered in the scope of $baseClass")
        }
        val previous = names[name] as ValueSerializer?
        if (previous != null && previous != serializer) {
            // A serial name already used by another serializer is reported along with the class
            // that owns it. A name with no owning class means the two indices have drifted apart.
            val iterator = (CollectionOps.view(serializers.entries).items as Iterable<*>).iterator()
            var match: Any? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if ((candidate as Map.Entry<*, *>).value === previous) {
                    match = candidate
                    break
                }
            }
            val entry = match as Map.Entry<*, *>?
            if (entry != null) {
                val key = entry.key as KClass<*>?
                if (key != null) {
                    throw IllegalArgumentException(
                        "Multiple polymorphic serializers in a scope of '$baseClass' have the same serial name '$name': $serializer for '$actualClass' and $previous for '$key'"
                    )
                }
            }
            throw IllegalStateException("Name $name is registered in the module but no Kotlin class is associated with it.")
        }
        serializers[actualClass] = serializer
        names[name] = serializer
    }

    override fun eventTime(index: Int): Long {
        return (lookup as LongArray)[index]
    }

    override fun registerContextual(type: KClass<*>, serializer: ValueSerializer) {
        putContextual(this, type, FixedContextual(serializer))
    }

    override fun cuesAt(timeUs: Long): ArrayList<Any?> {
        val document = source as TimedNode
        val styles = cache as Map<*, *>
        val regionMap = factories as HashMap<*, *>
        val images = pending as HashMap<*, *>
        val imagePairs = ArrayList<Any?>()
        // Image cues are built first. An image whose id has no encoded data is skipped.
        document.collectImages(timeUs, document.regionId, imagePairs)
        val texts = TreeMap<Any?, Any?>()
        document.collectText(timeUs, false, document.regionId, texts)
        document.applyStyles(timeUs, styles, regionMap, document.regionId, texts)
        val cues = ArrayList<Any?>()
        val size = imagePairs.size
        var index = 0
        while (index < size) {
            val item = imagePairs[index]
            index++
            val pair = item as Pair<*, *>
            val encoded = images[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            // decodeByteArray returns null for undecodable data, so the cue may carry no bitmap.
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regionMap[pair.first] as RegionInfo
            val position = region.position
            val line = region.line
            val lineAnchor = region.lineAnchor
            val width = region.width
            val height = region.height
            val verticalType = region.verticalType
            cues.add(
                CueData(
                    null, null, null, bitmap, line, 0, lineAnchor, position, 0, Int.MIN_VALUE, -3.4028235E38f,
                    width, height, false, -16777216, verticalType, 0.0f, 0,
                )
            )
        }
        for (entry in texts.entries) {
            val region = regionMap[entry.key] as RegionInfo
            val builder = entry.value as CueBuilder
            val text = builder.text
            val spannable = text as SpannableStringBuilder
            // Text marked as removed is deleted before the whitespace is normalised.
            for (span in spannable.getSpans(0, spannable.length, RemovedTextSpan::class.java)) {
                spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into one.
            var charIndex = 0
            // Worked example: " a  b \n c " becomes "a b\nc" after the steps below.
            while (charIndex < spannable.length) {
                if (spannable[charIndex] == ' ') {
                    val next = charIndex + 1
                    var scan = next
                    while (scan < spannable.length && spannable[scan] == ' ') {
                        scan++
                    }
                    val extra = scan - next
                    if (extra > 0) {
                        spannable.delete(charIndex, extra + charIndex)
                    }
                }
                charIndex++
            }
            if (spannable.length > 0 && spannable[0] == ' ') {
                spannable.delete(0, 1)
            }
            // Runs of spaces were collapsed above, so at most one space sits beside each newline.
            charIndex = 0
            while (charIndex < spannable.length - 1) {
                if (spannable[charIndex] == '\n') {
                    val next = charIndex + 1
                    if (spannable[next] == ' ') {
                        spannable.delete(next, charIndex + 2)
                    }
                }
                charIndex++
            }
            if (spannable.length > 0 && spannable[spannable.length - 1] == ' ') {
                spannable.delete(spannable.length - 1, spannable.length)
            }
            charIndex = 0
            while (charIndex < spannable.length - 1) {
                if (spannable[charIndex] == ' ') {
                    val next = charIndex + 1
                    if (spannable[next] == '\n') {
                        spannable.delete(charIndex, next)
                    }
                }
                charIndex++
            }
            // Only one trailing newline is removed.
            if (spannable.length > 0 && spannable[spannable.length - 1] == '\n') {
                spannable.delete(spannable.length - 1, spannable.length)
            }
            val line = region.line
            val lineType = region.lineType
            builder.line = line
            builder.lineType = lineType
            builder.lineAnchor = region.lineAnchor
            builder.position = region.position
            builder.size = region.width
            val textSize = region.textSize
            val textSizeType = region.textSizeType
            builder.textSize = textSize
            builder.textSizeType = textSizeType
            builder.verticalType = region.verticalType
            cues.add(builder.build())
        }
        return cues
    }

    override fun registerContextualProvider(type: KClass<*>, provider: (Any?) -> Any?) {
        putContextual(this, type, ProviderContextual(provider))
    }

    override fun onFailure(error: Throwable) {
        val holder = source as AtomicReference<Any?>
        val defaults = SessionResult.DEFAULT
        val commands = CommandSet.EMPTY
        val playerCommands = Player.Commands.EMPTY
        val emptyImmutable = ImmutableLists.EMPTY
        val empty = ArrayBackedList.EMPTY
        val bundle = Bundle.EMPTY
        // A failure is stored as a rejected result. The flag then opens, so waiters always wake.
        holder.set(SessionResult(false, commands, playerCommands, empty, empty, bundle))
        (factories as ConditionFlag).open()
    }

    /**
     * The result is stored before the flag opens, so a waiter that wakes sees it. The listener is
     * told only when the connection was accepted.
     */
    override fun onSuccess(result: Any?) {
        val connection = result as SessionResult
        (source as AtomicReference<Any?>).set(connection)
        if (connection.accepted) {
            (pending as SessionHost).listener.onConnected(
                lookup as SessionController,
                cache as ConnectionInfo,
                connection.commands,
                connection.playerCommands,
            )
        }
        (factories as ConditionFlag).open()
    }

    override fun maxWidth(): Float {
        return ((factories as LazyValue).value as Number).toFloat()
    }

    override fun eventCount(): Int {
        return (lookup as LongArray).size
    }

    fun addBinding(key: BindingKey, type: KClass<*>) {
        (lookup as ArrayList<Any?>).add(ClassBinding(key, type))
    }

    fun addFactory(factory: EntryFactory, type: KClass<*>) {
        (factories as ArrayList<Any?>).add(KeyedEntry(factory, type, 23.toByte()))
    }

    /**
     * Registers a listener. A stored failure is reported at once, and an empty subscription is
     * returned without registering. The subscriber that brings the count to 1 runs onFirst outside
     * the lock.
     */
    fun subscribe(listener: ErrorListener, onFirst: () -> Any?): Subscription {
        val generation = IntBox()
        generation.value = -1
        var first = 0
        synchronized(source as Any) {
            val failure = lookup as Throwable?
            if (failure != null) {
                listener.onError(failure)
                return Subscriptions.EMPTY
            }
            val counter: AtomicInteger = cache as AtomicCounter
            var current: Int
            var next: Int
            do {
                current = counter.get()
                next = current + 1
            } while (!counter.compareAndSet(current, next))
            // The low 27 bits count subscribers, the next 4 bits hold the generation.
            first = if ((0x7ffffff and next) == 1) 1 else 0
            generation.value = (next ushr 27) and 0xf
            (factories as ListenerList).add(listener)
        }
        // If onFirst throws, the first failure is stored for good. Every listener is told and the
        // list is cleared. The count drops to 0 and the generation advances: generation 2 with
        // count 5 becomes generation 3 with count 0, and 15 wraps to 0.
        if (first != 0) {
            try {
                onFirst()
            } catch (e: Throwable) {
                synchronized(source as Any) {
                    if (lookup == null) {
                        lookup = e
                        val listeners = factories as ListenerList
                        val items = listeners.items
                        val size = listeners.size
                        for (index in 0 until size) {
                            (items[index] as ErrorListener).onError(e)
                        }
                        (factories as ListenerList).clear()
                        val counter: AtomicInteger = cache as AtomicCounter
                        do {
                            val current = counter.get()
                        } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xf) + 1) and 0xf) shl 27))
                    }
                }
            }
        }
        // The generation captured at registration goes to the unsubscribe action.
        val action = UnsubscribeAction(listener, this, generation, 2.toByte())
        val subscription = CountedSubscription()
        subscription.action = action
        subscription.counter = AtomicCounter(0)
        return subscription
    }

    fun addHeader(name: String, value: String) {
        (lookup as HeaderList).add(name, value)
    }

    /**
     * Builds the Bidi for one paragraph once and caches it. The flag array is separate because
     * null is a valid cached result.
     */
    fun getBidi(paragraph: Int): Bidi? {
        val layout = source as Layout
        val paragraphEnds = lookup as ArrayList<*>
        val bidis = cache as ArrayList<Any?>
        val computed = factories as BooleanArray
        if (computed[paragraph]) {
            return bidis[paragraph] as Bidi?
        }
        val start = if (paragraph == 0) 0 else (paragraphEnds[paragraph - 1] as Number).toInt()
        val end = (paragraphEnds[paragraph] as Number).toInt()
        val length = end - start
        val buffer = pending as CharArray?
        val chars = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 asks java.text.Bidi for a right-to-left base direction and 0 for
            // left-to-right, following the layout's paragraph direction (-1 means right-to-left).
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraph))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A Bidi with a single run is stored as null. Callers treat null as "the whole
            // paragraph has one direction".
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraph] = bidi
        computed[paragraph] = true
        // A kept Bidi may still reference the buffer, so it must not be reused.
        var reusable: CharArray? = chars
        if (bidi != null) {
            val saved = pending as CharArray?
            reusable = if (chars === saved) null else saved
        }
        pending = reusable
        return bidi
    }

    /**
     * Copies the five maps in the order the five-argument constructor expects.
     */
    fun build(): ModuleRegistry {
        return ModuleRegistry(
            source as HashMap<*, *>,
            lookup as HashMap<*, *>,
            cache as HashMap<*, *>,
            factories as HashMap<*, *>,
            pending as HashMap<*, *>,
        )
    }

    /**
     * Episode selection with a blank query searches by type, and with a query searches episodes.
     * Book selection with a blank query searches books. Everything else searches by type.
     */
    fun searchTypeFor(action: PlayerAction): SearchType {
        val blank = TextOps.isBlank(((cache as PlayerModel).state.value as PlayerState).query)
        val episode = action is EpisodeSelected
        val fallback = SearchType.Type
        if (episode) {
            if (blank) {
                return fallback
            }
            return SearchType.Episode
        }
        if (action is BookSelected && blank) {
            return SearchType.Book
        }
        return fallback
    }

    suspend fun request(first: String, second: String): Any? {
        val service = source as AccountService
        return service.query(first, second)
    }

    suspend fun deleteItem(state: ItemsState, item: ListItem): ItemsState {
        val library = source as LibraryApi
        val id = item.id
        val result = library.deleteSession(id)
        val current = state
        val error = result.exceptionOrNull()
        // On success the deleted items are dropped and the selection is cleared. On failure the
        // items are kept.
        if (error == null) {
            val remaining = ArrayList<Any?>()
            for (entry in current.items as Iterable<*>) {
                if ((entry as ListItem).id != item.id) {
                    remaining.add(entry)
                }
            }
            val selection = SelectionState.copyOf(current.selection, emptySet<Any?>())
            return ItemsState.copyOf(current, DeleteDone, remaining, null, null, selection, 25)
        }
        return ItemsState.copyOf(current, DeleteFailed(error.message), null, null, null, null, 61)
    }

    suspend fun deleteItems(state: ItemsState, ids: Set<*>): ItemsState {
        val batch = IdBatch(CollectionOps.toList(ids))
        val library = source as LibraryApi
        val result = library.deleteSessions(batch)
        val current = state
        val error = result.exceptionOrNull()
        if (error == null) {
            val remaining = ArrayList<Any?>()
            for (entry in current.items as Iterable<*>) {
                // Items are kept unless their id is in the deleted set.
                if (!ids.contains((entry as ListItem).id)) {
                    remaining.add(entry)
                }
            }
            val selection = SelectionState.copyOf(current.selection, emptySet<Any?>())
            return ItemsState.copyOf(current, DeleteDone, remaining, null, null, selection, 25)
        }
        return ItemsState.copyOf(current, DeleteFailed(error.message), null, null, null, null, 61)
    }

    /**
     * Replays every registration into the collector in four passes: contextual, polymorphic,
     * default serializers, then default deserializers.
     */
    fun dumpTo(collector: SerializerRegistrar) {
        for (entry in (source as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            val value = entry.value as ContextualProvider
            if (value is FixedContextual) {
                collector.registerContextual(key, value.serializer)
                continue
            }
            if (value is ProviderContextual) {
                collector.registerContextualProvider(key, value.provider)
                continue
            }
            // A contextual entry of any other kind throws.
            throw NoWhenBranchMatchedException()
        }
        for (entry in (lookup as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            for (inner in (entry.value as Map<*, *>).entries) {
                val actualClass = inner.key as KClass<*>
                val serializer = inner.value as ValueSerializer
                collector.registerPolymorphic(key, actualClass, serializer)
            }
        }
        for (entry in (cache as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            @Suppress("UNCHECKED_CAST")
            val provider = entry.value as (Any?) -> Any?
            collector.registerDefaultSerializer(key, provider)
        }
        for (entry in (pending as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            @Suppress("UNCHECKED_CAST")
            val provider = entry.value as (Any?) -> Any?
            collector.registerDefaultDeserializer(key, provider)
        }
    }

    /**
     * Swaps the two listener lists under the lock, so new listeners go into the spare list while
     * the old one is handed to action. The old list is cleared afterwards, which keeps the spare
     * list empty for the next swap.
     */
    fun flushListeners(action: (Any?) -> Any?) {
        synchronized(source as Any) {
            val current = factories as ListenerList
            factories = pending as ListenerList
            pending = current
            val counter: AtomicInteger = cache as AtomicCounter
            // Advances the 4-bit generation and resets the subscriber count to 0, the same step
            // used after a failure.
            do {
                val value = counter.get()
            } while (!counter.compareAndSet(value, ((((value ushr 27) and 0xf) + 1) and 0xf) shl 27))
            val size = current.size
            for (index in 0 until size) {
                action(current.get(index))
            }
            current.clear()
        }
    }

    constructor(host: StoreHost, store: PreferenceStore) {
        source = host
        lookup = store
        cache = host.config
        factories = host.state
        pending = store.changes()
    }

    /**
     * Kind 1 sets up listener bookkeeping. Kind 12 sets up a GET request with no headers or tags.
     * Kind 15 sets up empty serializer module maps. Any other kind sets up the asset loader with a
     * latch of 1.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            1 -> {
                source = Any()
                cache = AtomicCounter(0)
                factories = ListenerList()
                pending = ListenerList()
            }
            12 -> {
                factories = emptyMap<Any?, Any?>()
                pending = "GET"
                lookup = HeaderList(0.toByte())
            }
            15 -> {
                source = HashMap<Any?, Any?>()
                lookup = HashMap<Any?, Any?>()
                cache = HashMap<Any?, Any?>()
                factories = HashMap<Any?, Any?>()
                pending = HashMap<Any?, Any?>()
            }
            else -> {
                source = AtomicBoolean(false)
                lookup = CountDownLatch(1)
                pending = "PublicSuffixDatabase.list"
            }
        }
    }

    constructor(map: Map<*, *>) {
        // The initial values are copied, so later changes to the caller's map do not show here.
        source = LinkedHashMap(map)
        lookup = LinkedHashMap<Any?, Any?>()
        cache = LinkedHashMap<Any?, Any?>()
        factories = LinkedHashMap<Any?, Any?>()
        pending = StateSaver(this, 2.toByte())
    }

    constructor(root: TimedNode, styles: HashMap<Any?, Any?>, regions: HashMap<Any?, Any?>, images: HashMap<Any?, Any?>) {
        source = root
        factories = regions
        pending = images
        cache = Collections.unmodifiableMap(styles)
        // A TreeSet sorts and deduplicates the event times, so the array is ascending as the index
        // search requires.
        val times = TreeSet<Long>()
        var index = 0
        root.collectEventTimes(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        lookup = eventTimes
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        source = first
        lookup = second
        cache = third
        factories = fourth
        pending = fifth
    }

    constructor()

    companion object {
        // Adding the same provider again is a no-op. A different provider for the same type
        // throws.
        @JvmStatic
        fun putContextual(registry: ModuleRegistry, type: KClass<*>, provider: ContextualProvider) {
            val providers = registry.source as HashMap<Any?, Any?>
            val existing = providers[type] as ContextualProvider?
            if (existing != null && existing != provider) {
                throw SerializerConflictException(
                    "Contextual serializer or serializer provider for $type already registered in this module"
                )
            }
            providers[type] = provider
            type.java.isInterface
        }
    }
}
