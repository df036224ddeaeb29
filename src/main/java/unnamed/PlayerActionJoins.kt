package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The names that the player actions (PlayerActionSlots.handlePlayer) read, joined to the app's classes: the
// reducer is the player repository (NodeChain), the model the controller (PlaybackController), the state the
// player's state (PlayerUiState), the timeline the holder of what plays (PlayerStateHolder).
typealias PlayerReducer = NodeChain

typealias PlayerModel = PlaybackController

typealias BookTimeline = PlayerStateHolder

// The progress that a seek writes into the state.
typealias SeekInfo = TimeProgress

// The reducer's parts: what plays (its range in the item), the session's timeline, the time formatter.
val NodeChain.book: Any? get() = stateHolder

val NodeChain.session: Any? get() = PlayerTimelines(stateHolder as PlayerStateHolder)

val NodeChain.formatter: Any? get() = root

// A chapter chosen by its index; the previous (backwards) or next chapter.
fun NodeChain.withEntry(state: PlayerUiState, index: Int): PlayerUiState = changeChapter(state, index)

fun NodeChain.skipChapter(state: PlayerUiState, backwards: Boolean): PlayerUiState = moveChapter(state, backwards)

// The session's timeline (the player actions read the holder through it).
class PlayerTimelines(@JvmField val timeline: PlayerStateHolder)

fun PlayerStateHolder.duration(): Double = getDuration()

// The holder's state: where the current range starts in the item.
val PlayerStateHolder.progress get() = state

val PlayerState.offset: Double get() = start

// The model: its state, the media items rebuilt from it, the sleep timer, the empty state.
val PlaybackController.state get() = stateFlow

fun PlaybackController.persist() = applyMediaItems()

fun PlaybackController.startTimer(duration: Long) = schedulePosition(duration)

fun PlaybackController.cancelTimer() = resetPosition()

fun PlaybackController.defaultState(): PlayerUiState = createDefaultState()

// The player actions' names for the state's fields.
val PlayerUiState.chapter: PlayerChapter? get() = currentChapter

val PlayerUiState.positionInfo: TimeProgress get() = progress

val PlayerUiState.speedSettings: ScaledPosition get() = playback

// Whole seconds played of the current range.
val TimeProgress.seconds: Long get() = position

// The player binding (PlayerHolder): the component's player, its play/pause toggle and seek, and the media
// controller connected to PlaybackService (set on the first play).
fun PlayerSession.player(): Player = (this as PlayerProvider).controllerFuture().get() as Player

fun PlayerSession.togglePlayback() {
    val player = player()
    if (player.playWhenReady) player.pause() else player.play()
}

fun PlayerSession.seekTo(positionMs: Long) = player().seekTo(positionMs)

val PlayerSession.controller: Any? get() = null

fun Player.currentPositionMs(): Long = currentPosition

fun Player.setSpeed(speed: Float) = setPlaybackSpeed(speed)

// The lazy player binding that the actions get the player from (the component's PlayerHolder provider).
typealias LazyPlayerBinding = javax.inject.Provider<*>

// A coroutine body as the app's launcher (Coroutines.launch) takes it: a function of the scope and the continuation.
abstract class PlayerCoroutine : (Any?, Any?) -> Any? {
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run(scope as CoroutineScope) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

object DispatcherRefs {
    @JvmField val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}

// The player actions.
object TogglePlayback : PlayerAction

data class SelectEntry(val value: Int) : PlayerAction

data class SeekFraction(val fraction: Float) : PlayerAction

data class SpeedChange(val speed: Float) : PlayerAction

// A sleep timer of so many ms (0: none).
data class SleepTimer(val duration: Long) : PlayerAction

object ShowChapters : PlayerAction

object ShowSpeed : PlayerAction

object ShowTimer : PlayerAction

object ShowBookmarks : PlayerAction

// A bookmark saved with its title: the draft's new one (bookmark null) or a bookmark renamed.
data class BookmarkSave(val bookmark: BookmarkItem?, val title: String) : PlayerAction

// The sheet shown over the player (the state's status).
object ChaptersSheet

object SpeedSheet

object TimerSheet

class BookmarksSheet

// A bookmark being made (kind 1): its time in the item and its title.
data class BookmarkDraft(val kind: Int, val time: Long, val label: String)

// The play of a book (kind 0) or an episode (kind 1): the player repository loads it and opens its session, the state
// goes into the controller's state flow (a server session's progress goes to the server), and the player takes it.
class PlayerTask(
    private val slots: PlayerActionSlots,
    private val action: PlayerAction,
    completion: Any?,
    private val kind: Byte,
) : PlayerCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        val chain = slots.lookup as NodeChain
        val model = slots.cache as PlaybackController
        val settings = (model.stateFlow.value as PlayerUiState).playback
        val loaded = if (kind.toInt() == 0) {
            chain.loadBook((action as BookSelected).id, settings, FlowOptions.Book)
        } else {
            val episode = action as EpisodeSelected
            chain.loadEpisode(episode.itemId, episode.id, settings, FlowOptions.Podcast)
        }
        withContext(Dispatchers.Main) {
            if (loaded.session !is LocalSession) loaded.origin = ServerOrigin.INSTANCE
            model.stateFlow.value = loaded
            if (loaded.status !is ErrorValue) model.update()
        }
    }
}

// The bookmark actions' work (kind 1 saves, kind 2 removes; kind 0 sends the session's progress now), on the server
// and in the local rows; the state takes the bookmarks that result.
class PlayerJob(
    private val slots: PlayerActionSlots,
    private val action: Any,
    completion: Any?,
    private val kind: Byte,
) : PlayerCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        val chain = slots.lookup as NodeChain
        val model = slots.cache as PlaybackController
        val state = model.stateFlow.value as PlayerUiState
        val result = when (kind.toInt()) {
            1 -> {
                val save = action as BookmarkSave
                val bookmark = save.bookmark
                if (bookmark != null) {
                    chain.renameBookmark(state, bookmark, save.title)
                } else {
                    val draft = state.pending as? BookmarkDraft ?: return
                    chain.addBookmark(state, draft.time, save.title)
                }
            }
            2 -> chain.removeBookmark(state, (action as RemoveAction).bookmark)
            else -> {
                TrackerUploadTask(model.timeline, state, null, 0).invoke(scope)
                return
            }
        }
        val flow = model.stateFlow
        while (true) {
            val current = flow.value as PlayerUiState
            val next = PlayerUiState.copy(current, null, null, null, null, 0.0, null, null, null, null, result.bookmarks, null, 0, null,
                0xFFFFF xor (1 shl 15) xor (1 shl 16))
            if (flow.compareAndSet(current, next)) break
        }
    }
}

// The playing item marked finished (kind 10), on the server.
class ActionJob(
    private val slots: PlayerActionSlots,
    private val action: Any,
    completion: Any?,
    private val kind: Byte,
) : PlayerCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        val chain = slots.lookup as NodeChain
        val state = (slots.cache as PlaybackController).stateFlow.value as PlayerUiState
        val duration = state.details.length
        (chain.head as ServerApi).updateProgress(state.mediaId, state.variantId ?: "", UpdateProgressRequest(duration, duration, 1.0, true))
    }
}
