package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

// The player's view model (SwitchingProvider module branch 47), in its plainest form over the component's
// PlaybackController (the media items, position feed, sleep timer and tracker), the play sessions of SessionService,
// the repository's bookmarks (PlayerBookmarks) and the player settings. One per activity: the play buttons, the bar
// and the player screen share it.
class PlayerViewModel(
    @JvmField val controller: PlaybackController,
    @JvmField val sessions: SessionService,
    @JvmField val states: PlayerStateHolder,
    @JvmField val bookmarks: PlayerBookmarks,
    @JvmField val preferences: PlayerPreferences,
    // The retained component's media controller (connected to PlaybackService on the first play).
    @JvmField val mediaController: Provider<*>?,
) : BaseViewModel() {
    // What plays: the item, its session and its bookmarks (null while nothing plays).
    @JvmField val book = MutableStateFlow<BookState?>(null)
    // The live session on the server (null for a local one).
    @JvmField var session: PlayResponse? = null
    // The player screen shown full screen over the back stack, opened from the bar.
    @JvmField val expanded = MutableStateFlow(false)
    // Whether the player plays or is to play once ready (followed from the player).
    @JvmField val playing = MutableStateFlow(false)
    private var listening = false
    // A message from the last failed action.
    @JvmField val error = MutableStateFlow<String?>(null)

    // After sign-in, with the network there: the sessions played offline (unsynced local session rows) go to the server.
    fun uploadOfflineSessions(syncer: PlaybackSessionSyncer?, context: Context) {
        val network = context.getSystemService(ConnectivityManager::class.java)?.activeNetwork
        if (syncer != null && network != null) {
            viewModelScope.launch { runCatching { syncer.syncUnsyncedSessions() }.onFailure { error.value = it.toString() } }
        }
    }

    fun player(): Player = controller.playerProvider.controllerFuture().get() as Player

    fun play(itemId: String, episodeId: String?) {
        viewModelScope.launch {
            runCatching {
                if (session != null) close()
                runCatching { mediaController?.get() }
                if (!listening) {
                    listening = true
                    player().addListener(object : Player.Listener {
                        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                            playing.value = playWhenReady
                        }

                        // the tracker counts listening time (and syncs after each interval) only while playing
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            val tracker = controller.timeline
                            tracker.tickJob?.cancel(null)
                            if (isPlaying) tracker.tickJob = Coroutines.launch(tracker.scope, null, CacheExpiryJob(tracker, null, 1), 3)
                        }
                    })
                }
                val started = if (episodeId == null) sessions.startItemSession(itemId) else sessions.startEpisodeSession(itemId, episodeId)
                val response = started.session
                val tracks = response.audioTracks
                val url = sessions.trackUrl(tracks.first())
                // each chapter with the url of the track it starts in
                val chapters = response.chapters.map { c ->
                    val start = c["start"]!!.jsonPrimitive.double
                    val track = tracks.lastOrNull { (it["startOffset"]?.jsonPrimitive?.double ?: 0.0) <= start } ?: tracks.first()
                    ChapterItem(c["id"]!!.jsonPrimitive.int, start, c["end"]!!.jsonPrimitive.double - start, sessions.trackUrl(track))
                }
                val defaults = preferences.defaults.first()
                val ui = PlayerUiState(episodeId ?: itemId, null, null, response.displayTitle, itemId, response.displayAuthor,
                    response.currentTime, response.displayAuthor, sessions.coverUrl(itemId), null, emptyList<Any>(), emptyList<Any>(),
                    chapters, null, ScaledPosition(1.0f, 0L), TimeRange(0.0, response.duration),
                    ClipRange(0.0, response.duration), PlayerUiState.Media(url), 0, null)
                // a server session: the tracker sends its progress to the server
                if (started !is LocalSession) ui.origin = ServerOrigin.INSTANCE
                session = if (started is LocalSession) null else response
                val chapterList = chapters.mapIndexed { i, c ->
                    PlayerChapter(c.id, c.start, c.start + c.duration, DurationFormat.format(c.start, true),
                        DurationFormat.format(c.start + c.duration, true), response.chapters[i]["title"]?.jsonPrimitive?.content ?: "",
                        if (i == 0) ChapterPosition.First else if (i == chapters.size - 1) ChapterPosition.Last else ChapterPosition.Middle)
                }
                val loaded = BookState(ReadyValue, itemId, episodeId, response.displayAuthor, response.displayTitle, null,
                    response.currentTime, null, null, chapterList, PlaybackPositions.findChapter(chapterList, response.currentTime),
                    null, sessions.bookmarksOf(itemId), started, defaults.seekInterval, defaults.seekMode, 0)
                states.update(ui, response.displayTitle)
                states.start(loaded, response.id)
                controller.stateFlow.value = ui
                controller.update()
                book.value = loaded
            }.onFailure { error.value = it.message ?: it.toString() }
        }
    }

    fun resume() = player().play()

    fun pause() = player().pause()

    fun toggle() = if (player().isPlaying) pause() else resume()

    // A fraction of the item's duration.
    fun seekFraction(fraction: Float) {
        val duration = (controller.stateFlow.value as PlayerUiState).timeRange?.end ?: return
        player().seekTo((fraction * duration * 1000.0).toLong())
    }

    // Back or forward by the settings' seek interval (seconds).
    fun seekBy(forward: Boolean) {
        val interval = (book.value?.seekInterval ?: 10).coerceAtLeast(1) * 1000L
        val player = player()
        player.seekTo((player.currentPosition + if (forward) interval else -interval).coerceAtLeast(0L))
    }

    fun positionSeconds(): Double = player().currentPosition / 1000.0

    // Moves to a chapter's start; the chapter shown follows.
    fun selectChapter(index: Int) {
        val current = book.value ?: return
        val chapter = current.chapters.getOrNull(index) ?: return
        player().seekTo((chapter.start * 1000).toLong())
        book.value = BookState.copy(current, null, null, null, chapter.title, 0.0, null, chapter, null, null, null, null, 0, null, 1043135)
    }

    fun chapterIndex(): Int {
        val current = book.value ?: return -1
        return current.chapters.indexOf(PlaybackPositions.findChapter(current.chapters, positionSeconds()))
    }

    fun nextChapter() = selectChapter(chapterIndex() + 1)

    // Near a chapter's start, the previous chapter; else the chapter's start.
    fun previousChapter() {
        val index = chapterIndex()
        val start = book.value?.chapters?.getOrNull(index)?.start ?: 0.0
        selectChapter(if (positionSeconds() - start <= 3.0 && index > 0) index - 1 else index)
    }

    fun speed(speed: Float) {
        val flow = controller.stateFlow
        while (true) {
            val current = flow.value as PlayerUiState
            val next = PlayerUiState.copy(current, null, null, null, null, 0.0, null, null, null,
                ScaledPosition.copy(current.playback, speed, 0L, 2), null, null, 0, null, 1032191)
            if (flow.compareAndSet(current, next)) break
        }
        player().setPlaybackSpeed(speed)
    }

    // A sleep timer of so many ms; 0 cancels it.
    fun sleepTimer(ms: Long) = if (ms == 0L) controller.resetPosition() else controller.schedulePosition(ms)

    fun addBookmark() = bookmarkAction { bookmarks.addBookmark(it, positionSeconds().toLong(), TimeFormatter.format(TimeFormatter(), positionSeconds())) }

    fun renameBookmark(bookmark: BookmarkItem, title: String) = bookmarkAction { bookmarks.renameBookmark(it, bookmark, title) }

    fun removeBookmark(bookmark: BookmarkItem) = bookmarkAction { bookmarks.removeBookmark(it, bookmark) }

    private fun bookmarkAction(action: suspend (BookState) -> BookState) {
        val current = book.value ?: return
        viewModelScope.launch { runCatching { book.value = action(current) }.onFailure { error.value = it.toString() } }
    }

    // Ends playback: the session's last position is sent and the session closed on the server.
    suspend fun close() {
        val player = player()
        val open = session
        session = null
        book.value = null
        expanded.value = false
        val position = player.currentPosition / 1000.0
        if (open == null) sessions.closeLocal()
        player.stop()
        controller.resetPosition()
        controller.stateFlow.value = controller.createDefaultState()
        if (open != null) sessions.close(open, position)
    }

    fun closeAsync() {
        viewModelScope.launch { runCatching { close() }.onFailure { error.value = it.toString() } }
    }

    companion object {
        // As the view model component builds it, from the component's singletons.
        @JvmStatic
        fun create(component: AppComponent, retained: ServiceHolder?): PlayerViewModel {
            val api = (component.apiProvider.get() as ServerGateway).api
            val queries = (component.userPreferences.get() as AppDatabase).progressQueries
            val model = PlayerViewModel(
                component.playbackControllerProvider.get() as PlaybackController,
                SessionService(api, component.mediaFormatter.get() as ItemApiClient, queries, component),
                component.playerStateHolder.get() as PlayerStateHolder,
                PlayerBookmarks(BookmarkStore(queries), api, MediaItemFactory(TimeFormatter())),
                PlayerPreferences(component.preferencesProvider.get() as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>),
                retained?.token,
            )
            model.uploadOfflineSessions((component.cacheStore.get() as CacheStore).sessionSyncer as PlaybackSessionSyncer?,
                component.contextModule.context)
            return model
        }
    }
}
