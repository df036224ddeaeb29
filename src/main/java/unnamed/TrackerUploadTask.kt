package unnamed

import kotlinx.coroutines.CoroutineScope

// Hands the tracked listening time of a server session on (kind 0), then counts from zero again.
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
