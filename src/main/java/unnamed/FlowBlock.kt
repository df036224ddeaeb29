/*
 * Polls a media3 Player and sends its current and buffered positions as a PositionUpdate into the
 * producer's channel, once a second, until the producer's scope is cancelled.
 */
package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Producer of the player's position (kind 18): a PositionUpdate each second while collected.
class FlowBlock(
    @JvmField val session: PlayerSession,
    completion: Continuation?,
    @JvmField val kind: Int,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val player = (session as PlayerProvider).controllerFuture().get() as Player
        while (scope.isActive) {
            scope.send(PositionUpdate(player.currentPosition, player.bufferedPosition))
            // delay can be cancelled, so cancelling the scope stops the loop during the wait as
            // well as at the isActive check.
            delay(1000L)
        }
    }
}
