package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun syncState(feed: FeedViewModel, action: BackupAction) {
    val state = feed.state as MutableStateFlow<BackupsUiState>
    // LoadingStatus is set first, so perform receives a state already marked as loading.
    state.update { it.copy(status = LoadingStatus) }
    // The action must be a NamedBackupAction; any other subtype throws here and leaves status at
    // LoadingStatus.
    val result = feed.repository.perform((action as NamedBackupAction).name, state.value)
    if (result.status !is ErrorStatus) {
        state.update { result }
        return
    }
    // On failure the state is reloaded and kept marked as failed
    state.update { feed.repository.load().copy(status = ErrorStatus) }
}

// Restore's coroutine, as FeedViewModel.onAction launches it: runs syncState for the action.
class SyncStateCoroutine(val feed: FeedViewModel, val action: BackupAction, completion: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { syncState(feed, action) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
