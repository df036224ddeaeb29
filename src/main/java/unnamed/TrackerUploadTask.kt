package unnamed

import kotlinx.coroutines.CoroutineScope

// Started by PlaybackController.update for a server session (kind 0). It only keeps the state it is given: the
// session sync that would use it (SuspendTask variant 5) has no starter in the tree.
class TrackerUploadTask(
    @JvmField val tracker: CacheStore,
    @JvmField val state: PlayerUiState,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.state = state
    }
}
