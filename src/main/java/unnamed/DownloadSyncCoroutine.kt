/*
 * Builds coroutine blocks for view-model state: one recomputes settings from the episodes still
 * marked ToBeDownloaded, and the other marks the UI state as loading and then applies a suspend
 * transform.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

fun syncPendingDownloadsBlock(session: SessionState): suspend CoroutineScope.() -> Unit = {
    val candidate = session.sessionState.value.episodes
        .filter { it.state == DownloadState.ToBeDownloaded }
    session.settings.update { session.resolver.resolve(session.storage, candidate) }
}

fun reloadStateBlock(
    owner: BaseViewModel,
    transform: suspend (ScreenState) -> ScreenState,
): suspend CoroutineScope.() -> Unit = {
    val state = owner.uiState
    // Mark the state as loading before the transformation runs.
    state.update { it.copy(status = LoadingStatus) }
    state.update { transform(it) }
}
