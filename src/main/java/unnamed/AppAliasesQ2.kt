package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// The library edit screen's state and view model under the names of the Kotlin save coroutine
// (ActionCoroutine kind 11 is launched by LibraryEditViewModel.saveLibrary).
typealias RequestUiState = LibraryEditState
typealias RequestViewModel = LibraryEditViewModel

@Suppress("UNCHECKED_CAST")
val LibraryEditViewModel.uiState: MutableStateFlow<Any?>
    get() = mutableState as MutableStateFlow<Any?>

// The item screen's view model under the name ScaleTransitionRunner uses (StateHolderViewModel.onAction
// launches its kinds 0 and 1); targetId is its item id.
typealias ViewModelState = StateHolderViewModel

val StateHolderViewModel.targetId: String
    get() = id

// The connection screen's model and state (its ConnectAction launches MultiStepCoroutine kind 1), and the
// library filter model (it launches MultiStepCoroutine kind 2 and CoroutineTask2 kind 5), under the
// names of those Kotlin coroutines.
typealias ConfigViewModel = ConnectionScreenModel
typealias ConfigState = ConnectionState
typealias SelectionViewModel = LibraryFilterModel

// The backups screen's view model and state under the names of StateUpdateCoroutine2 kind 1 (the
// auto-backup toggle FeedViewModel.onAction launches); the cron expression is the backup schedule.
typealias ScheduleViewModel = FeedViewModel
typealias ScheduleState = BackupsUiState

val BackupsUiState.cronExpression: String
    get() = backupSchedule

// The login view model under the name of CoroutineTask2 kind 8 (its constructor runs that kind in sign-up mode).
typealias ProfileViewModel = ConnectionViewModel

// The item list view model under the name of CoroutineTask2 kind 24 (SwitchingTask kind 26 launches it on a DeleteTarget).
typealias ItemListViewModel = DeleteTarget

// The notification settings state HomeViewModel holds, under the name of SettingsUpdateCoroutine (its
// "destination" is the apiState, set to GlobalSettings there).
typealias HomeState = AppriseNotificationSettingsUiState

// The library filter model's scan request under the name of CoroutineTask2 kind 5.
typealias SelectionChanged = RequestScan
