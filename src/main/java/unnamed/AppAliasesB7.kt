package unnamed

// The library edit screen's state under the name of CoroutineTask2 kind 0 (its save).
typealias RequestUiState = LibraryEditState

// The login view model under the name of CoroutineTask2 kind 8 (its constructor runs that kind in sign-up mode),
// and the signed-in user it reads.
typealias ProfileViewModel = ConnectionViewModel
typealias UserInfo = ServerUser

// The library filter model and its scan request under the names of CoroutineTask2 kind 5.
typealias SelectionViewModel = LibraryFilterModel
typealias SelectionChanged = RequestScan

// The item list view model under the name of CoroutineTask2 kind 24 (SwitchingTask kind 26 launches it on a DeleteTarget).
typealias ItemListViewModel = DeleteTarget

// The batch items request and answer of CoroutineTask2 kind 2.
typealias BatchRequest = BatchLibraryItemsRequest
typealias BatchResponse = BatchLibraryItemsResponse

@Suppress("UNCHECKED_CAST")
val BatchLibraryItemsResponse.items: List<Any?>
    get() = libraryItems as List<Any?>

// Scroll priority and the producer scope kind 20 runs its block in.
typealias MutationPriority = androidx.compose.foundation.MutatePriority
typealias ChannelScope = kotlinx.coroutines.channels.ProducerScope<Any?>
