package unnamed

import androidx.media3.common.Player
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/** Player.Listener that runs the 500 ms position poller only while the player is playing. */
class ProgressListener(
    val progressJob: Ref.ObjectRef<Any?>,
    val channel: ProducerScope<Any?>,
    val player: Player,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        (progressJob.element as Job?)?.cancel(null)
        progressJob.element = if (isPlaying) {
            Coroutines.launch(channel, null, CoroutineTask2(player, channel, null, 17), 3)
        } else {
            null
        }
    }
}
