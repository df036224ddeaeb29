/*
 * Dispatches each player-screen action to the player session, to the shared model's state flow, or
 * to a coroutine launched on one of two scopes. Its collaborators come from fields inherited from
 * ModuleRegistry and are cast on every call: a UI scope, an IO scope, the reducer with its book
 * timeline, the player provider and the model. State changes use compare-and-set retry loops on
 * model.state, and some are followed by model.persist(). Player commands go through the
 * PlayerSession returned by the provider, and an action with no branch ends in
 * NoWhenBranchMatchedException.
 */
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
// The tree's names in this file for the app's classes: the player's state, the holder's state that a timeline
// carries, the lazy player binding, the play/pause toggle, a bookmark's save.
import unnamed.PlayerUiState as PlayerState
import unnamed.PlayerState as ProgressInfo
import unnamed.LazyPlayerBinding as PlayerProvider
import unnamed.PlayerTimelines as SessionHolder
import unnamed.TogglePlayback as ToggleAction
import unnamed.BookmarkSave as SaveAction

// The player screen's action handling (split out of ModuleRegistry, which it extends).
class PlayerActionSlots : ModuleRegistry() {
    /**
     * Handles one action and returns, so exactly one branch runs. Actions that carry data are
     * matched by type check (is), and singleton actions by equality (==).
     */
    fun handlePlayer(action: PlayerAction) {
        // The six collaborators are inherited fields cast on each call. If a field holds another
        // type, the cast throws ClassCastException before any action is handled.
        val uiScope = pending as CoroutineScope
        val ioScope = factories as CoroutineScope
        val reducer = lookup as PlayerReducer
        val book = reducer.book as BookTimeline
        val players = source as PlayerProvider
        val model = cache as PlayerModel
        if (action is BookSelected) {
            // Selection is handed to a PlayerTask launched on uiScope, and the two selection kinds
            // differ only in the byte given to the task (0 for a book, 1 for an episode). The
            // saves, removals, marks and sync further down go to ioScope instead.
            Coroutines.launch(uiScope, null, PlayerTask(this, action, null, 0.toByte()), 3)
            return
        }
        if (action is EpisodeSelected) {
            Coroutines.launch(uiScope, null, PlayerTask(this, action, null, 1.toByte()), 3)
            return
        }
        if (action is SelectEntry) {
            val state = model.state
            // Compare-and-set retry: the new state is rebuilt from the latest value and swapped in
            // only if no other writer replaced current in the meantime. persist runs once, after
            // the swap succeeds.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, reducer.withEntry(model.state.value as PlayerState, action.value)))
            model.persist()
            return
        }
        // Resume, pause and toggle act only on the player session and leave model.state unchanged
        // here.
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
                // The fraction scales the book duration. With duration() 3600 and fraction 0.25:
                // 3600 * 1000 = 3600000, times 0.25 is 900000, and dividing by 1000 gives 900, so
                // positionMs is on the same scale as duration().
                positionMs = (amount * (book.duration() * 1000.0).toLong()).toLong() / 1000L
                durationMs = ((reducer.session as SessionHolder).timeline as BookTimeline).duration().toLong()
                // Both values are 0 when the session timeline's duration is 0 or negative, so no
                // division by zero occurs. Otherwise fraction is, for example, 900 / 3600 = 0.25.
                start = if (durationMs > 0L) 0.0f / durationMs else 0.0f
                fraction = if (durationMs > 0L) positionMs.toFloat() / durationMs else 0.0f
            } while (!state.compareAndSet(
                    current,
                    PlayerState.copyOf(
                        latest, null, null, null, null, positionMs.toDouble(), null, null,
                        SeekInfo(positionMs, durationMs, start, fraction), null, null, null, 0, null, 1040127,
                    ),
                )
            )
            // The seek reads the position back from the swapped-in state and multiplies it by
            // 1000, so 900 becomes seekTo(900000). The state is updated before the player is told
            // to seek.
            val seekMs = (sameState.value as PlayerState).position.toLong() * 1000L
            (players.get() as PlayerSession).seekTo(seekMs)
            return
        }
        // The new speed goes into the state's speed settings inside the retry loop, and setSpeed
        // is called on the player only after the swap succeeds.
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
            // A zero duration cancels the timer instead of starting one; every other value,
            // negative included, is passed to startTimer.
            if (duration == 0L) {
                model.cancelTimer()
                return
            }
            model.startTimer(duration)
            return
        }
        if (action == BookmarkAction) {
            // Read once before the retry loop, so every retry reuses the same player position.
            // Integer division drops the milliseconds: 65432 ms becomes 65.
            val positionSeconds = (players.get() as PlayerSession).player().currentPositionMs() / 1000L
            val state = model.state
            var latest: PlayerState
            var seconds: Double
            var label: String
            do {
                val current = state.value
                latest = model.state.value as PlayerState
                // The bookmark time is the book's progress offset plus the player position. An
                // offset of 1200.0 and a position of 65 give 1265.0, which is formatted as the
                // draft's label and stored in the draft truncated to a Long.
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
                // The null test in the first clause is undone by the second, so only a present
                // chapter other than the first steps back. At 2 s into a third chapter this skips
                // to the previous one; at 2 s in the first chapter, with no chapter, or at 10 s
                // anywhere, playback seeks to 0.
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
            // Next always skips forward through the reducer and persists, with no position check
            // and no direct player call.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, reducer.skipChapter(model.state.value as PlayerState, false)))
            model.persist()
            return
        }
        // Each sheet action copies current itself, so the copy and the compare use the same
        // snapshot. Only the sheet value passed second differs between the four actions, and the
        // bookmarks sheet is a new instance on each call.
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
        // Any action not matched above that is not CloseAction ends here with
        // NoWhenBranchMatchedException, so each new PlayerAction kind needs its own branch before
        // this point.
        if (action != CloseAction) {
            throw NoWhenBranchMatchedException()
        }
        // Closing first resets the model to its default state. The player is then stopped and
        // released only when the session has a controller; with no controller, the state is still
        // reset.
        val state = model.state
        do {
            val current = state.value
        } while (!state.compareAndSet(current, model.defaultState()))
        val session = players.get() as PlayerSession
        if (session.controller != null) {
            val player = session.player()
            player.stop()
            player.release()
        }
    }
}
