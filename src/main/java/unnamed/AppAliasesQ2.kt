package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

// The library edit screen's view model under the name of the Kotlin save coroutine (ActionCoroutine kind 11).
typealias RequestViewModel = LibraryEditViewModel

@Suppress("UNCHECKED_CAST")
val LibraryEditViewModel.uiState: MutableStateFlow<Any?>
    get() = mutableState as MutableStateFlow<Any?>

// ScaleTransitionRunner's kinds 0 and 1 (the book detail's download and its removal) run on the book detail's view
// model, which StateHolderViewModel.onAction hands them as a ViewModelState; they read through these names its states
// (uiState.state: the book's state), its item id (targetId) and the download repository (repository).
val ViewModelState.uiState: StateHolderViewModel
    get() = this as StateHolderViewModel

val ViewModelState.targetId: String
    get() = (this as StateHolderViewModel).id

val ViewModelState.repository: DownloadRepository
    get() = (this as StateHolderViewModel).registry.state as DownloadRepository

// The book's state as those kinds read it: its title and author (which name the book's folder) and its tracks'
// downloads.
val UiState.primaryId: String
    get() = title

val UiState.secondaryId: String
    get() = author

val UiState.selection: Downloads
    get() = downloads

// The book's tracks queued into its folder (DownloadRepository.updateFolderInfo), and removed
// (DownloadRepository.removeItems), for a hand-written state machine: COROUTINE_SUSPENDED or the result.
@Suppress("UNCHECKED_CAST")
fun DownloadRepository.updateWithTarget(bookId: String, title: String, author: String, tracks: List<*>, completion: Continuation<Any?>): Any? =
    suspend { updateFolderInfo(bookId, title, author, tracks as List<DownloadItem>) }.startCoroutineUninterceptedOrReturn(completion)

@Suppress("UNCHECKED_CAST")
fun DownloadRepository.update(title: String, author: String, tracks: List<*>, completion: Continuation<Any?>): Any? =
    suspend { removeItems(title, author, tracks as List<DownloadItem>) }.startCoroutineUninterceptedOrReturn(completion)

// The connection screen's model and state (its ConnectAction launches MultiStepCoroutine kind 1), under the
// names of that Kotlin coroutine.
typealias ConfigViewModel = ConnectionScreenModel
typealias ConfigState = ConnectionState

