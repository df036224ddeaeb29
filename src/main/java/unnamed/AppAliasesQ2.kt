package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// The library edit screen's view model under the name of the Kotlin save coroutine (ActionCoroutine kind 11).
typealias RequestViewModel = LibraryEditViewModel

@Suppress("UNCHECKED_CAST")
val LibraryEditViewModel.uiState: MutableStateFlow<Any?>
    get() = mutableState as MutableStateFlow<Any?>

// The item screen's view model under the name ScaleTransitionRunner uses (StateHolderViewModel.onAction
// launches its kinds 0 and 1); targetId is its item id.
typealias ViewModelState = StateHolderViewModel

val StateHolderViewModel.targetId: String
    get() = id

// The connection screen's model and state (its ConnectAction launches MultiStepCoroutine kind 1), under the
// names of that Kotlin coroutine.
typealias ConfigViewModel = ConnectionScreenModel
typealias ConfigState = ConnectionState

