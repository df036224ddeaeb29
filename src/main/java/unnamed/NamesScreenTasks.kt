@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

// The names screen's coroutine bodies as ListViewModel.kt builds them (completion and variant were the merged originals').

// Asks to delete the named entry.
data class RequestDelete(val name: String) : NamesEvent

private fun task(body: suspend (Any?) -> Unit) = body as Function2<Any?, Any?, Any?>

// Loads the sorted names: the onStart action of the shared state and the refresh's launch.
fun LaunchTask(viewModel: ListViewModel, completion: Any?, variant: Int) = task { viewModel.loadSortedNames() }

// The state flow that runs action each time collection starts.
fun FlowOperation(action: Function2<Any?, Any?, Any?>, upstream: Flow<Any?>, variant: Int): Flow<Any?> =
    upstream.onStart(action as suspend FlowCollector<Any?>.() -> Unit)

// Renames from to to on the server.
fun SubmitTask(viewModel: ListViewModel, from: String, to: String, completion: Any?, variant: Int) =
    task { viewModel.change { viewModel.repository.rename(from, to) } }

// Deletes name on the server.
fun ActionTask(viewModel: ListViewModel, name: String, completion: Any?, variant: Int) =
    task { viewModel.change { viewModel.repository.delete(name) } }

// Loading (dialog closed) while the change runs; then its outcome as the status, and the names reloaded after a success.
private suspend fun ListViewModel.change(call: suspend () -> Result<SuccessResult>) {
    _uiState.update { (it as NamesUiState).copy(status = NamesLoading, dialog = null) }
    call().onSuccess { done ->
        _uiState.update { (it as NamesUiState).copy(status = ListActionDone(done.numItemsUpdated, done.merged), selectedName = null) }
        loadSortedNames()
    }.onFailure { error ->
        _uiState.update { (it as NamesUiState).copy(status = ListActionFailed(error.message)) }
    }
}
