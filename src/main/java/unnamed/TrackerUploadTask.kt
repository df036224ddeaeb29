package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope

// Started by PlaybackController.update for a server session (kind 0) and by the tracker's expiry after each interval
// of listening (kind 1): keeps the state, then runs the session sync (SuspendTask variant 5) that sends the player's
// position and the time listened to the server's session (syncSession).
class TrackerUploadTask(
    @JvmField val tracker: CacheStore,
    @JvmField val state: PlayerUiState,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.state = state
        val progress = tracker.progressSyncer ?: return
        val sessionId = progress.playerStateHolder.userId ?: return
        val remote = ServerSessionSync(progress.serverApi, sessionId, state.details.length)
        val syncer = SessionSyncer(PlaybackItem(state.mediaId, state.variantId), false, null, remote, tracker.playerProvider.controllerFuture().get())
        if (kind.toInt() == 1) syncer.listened = if (tracker.longTimeout) 60.seconds else 15.seconds
        @Suppress("UNCHECKED_CAST")
        (SuspendTask(syncer, null, 5) as suspend (CoroutineScope) -> Unit).invoke(scope)
    }
}

// The server side of the session sync: the position (ms of the player) and the time listened sent to the session.
class ServerSessionSync(
    @JvmField val api: ServerApi,
    @JvmField val sessionId: String,
    @JvmField val duration: Double,
) : RemoteSessionSync {
    override fun sync(item: PlaybackItem, position: Long, listened: Duration, continuation: Continuation): Any? {
        val send: suspend () -> Any? = {
            api.syncSession(sessionId, SyncSessionRequest(position / 1000.0, listened.toDouble(DurationUnit.SECONDS), duration))
        }
        return send.startCoroutineUninterceptedOrReturn(continuation)
    }
}
