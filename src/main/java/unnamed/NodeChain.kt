/*
 * Turns locally stored library data into a ready-to-play BookState for an audiobook or a podcast
 * episode, and handles chapter navigation on that state. loadBook and loadEpisode first build a
 * snapshot: item, saved progress, tracks and URLs, a started session and the resolved speed and
 * timer. They then get a session id and pass the snapshot to the PlayerStateHolder. The services
 * passed to the constructor are kept in loosely typed fields and cast back at each use.
 * changeChapter and moveChapter return a modified copy of the BookState and also update the
 * holder's shared state flow.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.ModifierNodeElement
import java.util.HashSet
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.flow.first
import app.cash.sqldelight.db.SqlDriver

/**
 * Every field is typed Any?, and each method casts it back to the service the constructor stored
 * there, so these casts depend on the constructor's assignment order.
 */
class NodeChain : PlayerBookmarks {
    val kind: Byte
    val owner: Any?
    val headSentinel: Any?
    val innerCoordinator: Any?
    val root: Any?
    var repository: Any? = null
    var stateHolder: Any? = null
    var diffState: Any? = null

    /**
     * The stored services do not match the field names: owner holds the SyncRepository,
     * headSentinel the EpisodeStore, innerCoordinator the ProgressStore, root the TimeFormatter,
     * repository the SessionService, stateHolder the PlayerStateHolder and diffState the
     * PlayerPreferences.
     */
    constructor(
        repository: SyncRepository,
        episodes: EpisodeStore,
        progress: ProgressStore,
        bookmarks: BookmarkStore,
        formatter: TimeFormatter,
        api: ServerApi,
        itemFactory: MediaItemFactory,
        positions: PlaybackPositions,
        sessions: SessionService,
        player: PlayerStateHolder,
        preferences: PlayerPreferences,
        otherPositions: PlaybackPositions
    ) : super(bookmarks, api, itemFactory) {
        this.kind = 1
        this.owner = repository
        this.headSentinel = episodes
        this.innerCoordinator = progress
        this.lastCoordinator = bookmarks
        this.root = formatter
        this.head = api
        this.elements = itemFactory
        this.repository = sessions
        this.stateHolder = player
        this.diffState = preferences
    }

    /**
     * Reads the item, book, saved progress, bookmarks and default seek preferences, and only then
     * checks whether the item exists. After that it derives chapters, track URLs, the current
     * track and chapter, the offset, a started session and the resolved speed options.
     */
    suspend fun loadBookSnapshot(id: String, settings: SpeedOptions, scope: FlowOptions): BookState {
        val items = owner as SyncRepository
        val itemFactory = elements as MediaItemFactory
        val formatter = itemFactory.formatter as TimeFormatter
        val item = items.getItem(id)
        val book = items.getBook(id)
        val progressQueries = (innerCoordinator as ProgressStore).queries as DatabaseQueries
        // The result is null when no progress is saved for this id, and every later position then
        // falls back to 0.0.
        val progress = ProgressQuery(progressQueries, id, EntityConverter(25)).executeAsOneOrNull() as ProgressEntity?
        val bookmarkQueries = (lastCoordinator as BookmarkStore).queries as DatabaseQueries
        val bookmarkRows = BookmarkListQuery(bookmarkQueries, id, QueryCallback(21), 0).executeAsList()
        // Each bookmark keeps its raw time next to a display string made by the media factory's
        // formatter.
        val bookmarks = bookmarkRows.map { bookmark ->
            val time = bookmark.time
            val timeText = TimeFormatter.formatElapsed(formatter, time)
            BookmarkItem(time, bookmark.title, timeText)
        }
        val defaults = (diffState as PlayerPreferences).defaults.first()
        // Both the item and the book are required; if either is missing, a BookState carrying
        // ErrorValue and empty fields is returned.
        if (item == null || book == null) {
            Error("Item not found")
            return BookState(ErrorValue(), null, null, null, null, null, 0.0, null, null, null, null, null, null, null, 0, null, 1048574)
        }
        val tracks = book.tracks
        val chapterRecords = book.chapters
        val chapters = chapterRecords.mapIndexed { index, chapter ->
            val size = chapterRecords.size
            // With three chapters the indices 0, 1 and 2 become First, Middle and Last. A lone
            // chapter becomes First, because index 0 is tested before the last index.
            val position = if (index == 0) {
                ChapterPosition.First
            } else if (index == size - 1) {
                ChapterPosition.Last
            } else {
                ChapterPosition.Middle
            }
            val start = chapter.start
            val end = chapter.end
            val startText = DurationFormat.format(start, true)
            val endText = DurationFormat.format(chapter.end, true)
            PlayerChapter(chapter.id, start, end, startText, endText, chapter.title, position)
        }
        val singleTrack = tracks.size == 1
        val sessions = repository as SessionService
        val urls = sessions.getTrackUrls(item.title, item.author, tracks)
        // The URL for each track is looked up by track.index, so the map from getTrackUrls must
        // have an entry for every track index.
        val trackItems = book.tracks.map { track -> itemFactory.createTrack(track, urls[track.index]) }
        val currentTrack = PlaybackPositions.findTrack(trackItems, if (progress != null) progress.currentTime else 0.0)
        val currentChapter = PlaybackPositions.findChapter(chapters, if (progress != null) progress.currentTime else 0.0)
        // Position inside the current chapter, or the absolute position when no chapter matches
        var offset = 0.0
        if (currentChapter != null) {
            if (progress != null) {
                offset = progress.currentTime
            }
            // For example, a saved time of 1250.0 inside a chapter that starts at 1200.0 gives an
            // offset of 50.0.
            offset -= currentChapter.start
        } else if (progress != null) {
            offset = progress.currentTime
        }
        // A book with exactly one track gets a single-track session; any other track count gets a
        // multi-track session.
        val session = if (!singleTrack) {
            sessions.startMultiTrackSession(id, item.title, item.author, book.tracks).session
        } else {
            sessions.startSingleTrackSession(id, item.title, item.author, book.tracks.first()).session
        }
        val resolved = computeScale(settings, scope)
        // When a chapter matches, the player shows the chapter title instead of the book title.
        val title = currentChapter?.title ?: item.title
        return BookState(ReadyValue, item.id, null, item.author, title, item.coverPath, offset, trackItems, currentTrack, chapters, currentChapter, resolved, bookmarks, session, defaults.seekInterval, defaults.seekMode, 73750)
    }

    /**
     * Builds the same kind of snapshot for one podcast episode: one track, no chapters, no
     * bookmarks.
     */
    suspend fun loadEpisodeSnapshot(itemId: String, episodeId: String, settings: SpeedOptions, scope: FlowOptions): BookState {
        val item = (owner as SyncRepository).getItem(itemId)
        val progressQueries = (innerCoordinator as ProgressStore).queries as DatabaseQueries
        val progress = ProgressQuery(progressQueries, episodeId, EntityConverter(24), 3).executeAsOneOrNull() as ProgressEntity?
        val defaults = (diffState as PlayerPreferences).defaults.first()
        // An item whose isMissing flag is set is treated the same as an item that does not exist.
        if (item == null || Flags.isSet(item.isMissing)) {
            Error("Item not found")
            return BookState(ErrorValue(), null, null, null, null, null, 0.0, null, null, null, null, null, null, null, 0, null, 1048574)
        }
        val episodes = headSentinel as EpisodeStore
        val record = EpisodeQuery(episodes.queries as DatabaseQueries, episodeId, EntityConverter(5)).executeAsOneOrNull() as PodcastEpisodeEntity?
        var episode = if (record != null) episodes.toEpisode(record) else null
        // An episode stored under a different library item is discarded, so a mismatched pair of
        // ids reports "Failed to find episode".
        if (episode != null && episode.libraryItemId != itemId) {
            episode = null
        }
        if (episode == null) {
            Error("Failed to find episode")
            return BookState(ErrorValue(), null, null, null, null, null, 0.0, null, null, null, null, null, null, null, 0, null, 1048574)
        }
        val sessions = repository as SessionService
        val track = episode.audioTrack
        val session = sessions.startEpisodeSession(itemId, episodeId, track.fileId, episode.title, item.title, track.file.path).session
        val url = sessions.getEpisodeUrl(item.title, episode.audioTrack.file.path)
        val trackItem = (elements as MediaItemFactory).createTrack(episode.audioTrack, url)
        val resolved = computeScale(settings, scope)
        // Playback resumes from the saved time only when progress exists and is not marked
        // finished. A finished episode saved at 3000.0 restarts at 0.0.
        val position = if ((progress == null || !Flags.isSet(progress.isFinished)) && progress != null) progress.currentTime else 0.0
        return BookState(ReadyValue, item.id, episode.id, item.author, episode.title, item.coverPath, position, listOf(trackItem), trackItem, null, null, resolved, null, session, defaults.seekInterval, defaults.seekMode, 112646)
    }

    /**
     * Returns a copy positioned at the start of the chapter, and also pushes the chapter's start
     * and duration into the holder's state. An index outside the chapter list returns a copy whose
     * status is ErrorValue.
     */
    fun changeChapter(book: BookState, chapterIndex: Int): BookState {
        val chapters = book.chapters
        if (chapterIndex >= 0 && chapterIndex < chapters.size) {
            val chapter = chapters[chapterIndex] as PlayerChapter
            val holder = this.stateHolder as PlayerStateHolder
            val start = chapter.start
            val duration = chapter.end - start
            val flow = holder.state
            // This compare-and-set loop retries whenever another writer changed the state between
            // the read and the write, so fields copied from previous are never stale. A chapter
            // running from 600.0 to 900.0 yields a start of 600.0 and a duration of 300.0.
            while (true) {
                val previous = flow.value
                val updated = PlayerState(previous.status, previous.title, previous.author, previous.itemId, chapter.start, duration, previous.playing)
                if (flow.compareAndSet(previous, updated)) {
                    break
                }
            }
            // The new current track is the one that contains the chapter's start, which can differ
            // from the previous track in multi-track books.
            val track = PlaybackPositions.findTrack(book.tracks, start)
            // The offset is reset to 0.0 because playback now begins at the chapter's start.
            return BookState.copy(book, null, null, null, chapter.title, 0.0, track, chapter, null, null, null, null, 0, null, 1043135)
        }
        Error("Failed to change chapter")
        return BookState.copy(book, ErrorValue(), null, null, null, 0.0, null, null, null, null, null, null, 0, null, 1048574)
    }

    // The same for the position follower, which names the state PlayerState (PositionFollower).
    fun changeChapter(state: PositionFollower.PlayerState, chapterIndex: Int): PositionFollower.PlayerState =
        changeChapter(state as BookState, chapterIndex)

    /**
     * The scope's ordinal picks which pair of retention flags applies. For each flag that is set,
     * the speed or timer is taken from settings; otherwise it resets to 1.0f or Duration.ZERO. For
     * example, ordinal 1 with secondaryKeepsSpeed set and secondaryKeepsTimer clear keeps the
     * speed but clears the timer.
     */
    suspend fun computeScale(settings: SpeedOptions, scope: FlowOptions): SpeedOptions {
        val retention = (this.diffState as PlayerPreferences).retention.first()
        var speed = 1.0f
        var timer = Duration.ZERO
        when (scope.ordinal) {
            0 -> {
                if (retention.primaryKeepsSpeed) {
                    speed = settings.speed
                }
                if (retention.primaryKeepsTimer) {
                    timer = settings.timer
                }
            }
            1 -> {
                if (retention.secondaryKeepsSpeed) {
                    speed = settings.speed
                }
                if (retention.secondaryKeepsTimer) {
                    timer = settings.timer
                }
            }
            2 -> {
                if (retention.tertiaryKeepsSpeed) {
                    speed = settings.speed
                }
                if (retention.tertiaryKeepsTimer) {
                    timer = settings.timer
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return SpeedOptions(speed, timer)
    }

    /**
     * A snapshot that is already in error is returned unchanged. Otherwise a local session gets a
     * random UUID, while any other session suspends until SessionIdTask supplies an id. The holder
     * is started with that id, and any failure other than cancellation becomes an ErrorValue
     * state.
     */
    suspend fun loadBook(id: String, settings: SpeedOptions, scope: FlowOptions): BookState {
        val state = loadBookSnapshot(id, settings, scope)
        if (state.status is ErrorValue) {
            return state
        }
        val result = runCatching {
            val session = state.session
            val sessionId = if (session is LocalSession) {
                UUID.randomUUID().toString()
            } else {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    SessionIdTask(this@NodeChain, id, continuation, 4).start(Unit)
                } as String
            }
            (this@NodeChain.stateHolder as PlayerStateHolder).start(state, sessionId)
            state
        }
        // Cancellation is rethrown so that the coroutine still cancels properly instead of turning
        // into a "Can't Play Book" state.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        var loaded = result.getOrNull()
        if (loaded == null) {
            Error("Can't Play Book")
            loaded = BookState(ErrorValue(), null, null, null, null, null, 0.0, null, null, null, null, null, null, null, 0, null, 1048574)
        }
        return loaded
    }

    /**
     * Mirrors loadBook, except that EpisodeSessionIdTask obtains the server session id from both
     * the item id and the episode id.
     */
    suspend fun loadEpisode(itemId: String, episodeId: String, settings: SpeedOptions, scope: FlowOptions): BookState {
        val state = loadEpisodeSnapshot(itemId, episodeId, settings, scope)
        if (state.status is ErrorValue) {
            return state
        }
        val result = runCatching {
            val session = state.session
            val sessionId = if (session is LocalSession) {
                UUID.randomUUID().toString()
            } else {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    EpisodeSessionIdTask(this@NodeChain, itemId, episodeId, continuation).start(Unit)
                } as String
            }
            (this@NodeChain.stateHolder as PlayerStateHolder).start(state, sessionId)
            state
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        var loaded = result.getOrNull()
        if (loaded == null) {
            Error("Can't Play Podcast Episode")
            loaded = BookState(ErrorValue(), null, null, null, null, null, 0.0, null, null, null, null, null, null, null, 0, null, 1048574)
        }
        return loaded
    }

    /**
     * Steps one chapter from the current one by index. If the current chapter is 2, going
     * backwards targets 1. When the current chapter is not in the list, indexOf gives -1, so
     * forward lands on chapter 0 and backward fails with "No previous chapter available".
     */
    fun moveChapter(book: BookState, backwards: Boolean): BookState {
        val chapters = book.chapters
        val step = if (backwards) -1 else 1
        val direction = if (backwards) "previous" else "next"
        val target = chapters.indexOf(book.currentChapter) + step
        if (target >= 0 && target < chapters.size) {
            return changeChapter(book, target)
        }
        Error("No $direction chapter available")
        return BookState.copy(book, ErrorValue(), null, null, null, 0.0, null, null, null, null, null, null, 0, null, 1048574)
    }
}
