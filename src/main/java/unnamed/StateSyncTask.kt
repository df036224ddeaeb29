package unnamed

import kotlinx.coroutines.CoroutineScope

// The refresh task (kind 15) started on each update with the state snapshot taken then. Its work is not in
// the tree: it holds the snapshot and its callbacks and changes nothing.
class StateSyncTask(
    @JvmField val provider: Any?,
    @JvmField val state: PlayerUiState,
    @JvmField val endpoints: () -> Any?,
    @JvmField val target: (Any?) -> Any?,
    completion: Continuation?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
