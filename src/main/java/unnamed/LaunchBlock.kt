/*
 * Runs on the main thread, takes the player from the timer's controller future and listens for
 * play-state changes. Each change cancels the running tick job; a new TimerTickTask starts only
 * while playing with time left, so the countdown pauses with playback.
 */
package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The sleep timer's watcher (kind 5), launched with the timer: the countdown ticks only while the player plays.
class LaunchBlock(
    @JvmField val timer: CountdownTimer,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // get() blocks the main thread until the controller future completes.
            val player = (timer.source as PlayerProvider).controllerFuture().get() as Player
            player.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    (timer.factories as Job?)?.cancel()
                    timer.factories = null
                    val left = (timer.lookup as MutableStateFlow<*>).value as TimeSpan
                    if (isPlaying && left.value > 0L) {
                        // A left value of 0 means time is up, so no tick restarts; the new job is
                        // kept in factories for the next cancel.
                        timer.factories = (timer.pending as CoroutineScope).launch(block = TimerTickTask(timer, null, 2))
                    }
                }
            })
        }
    }
}
