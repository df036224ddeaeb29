package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// The backups screen's coroutines that FeedViewModel starts (besides Restore's and the schedule toggle's).

@Suppress("UNCHECKED_CAST")
private val FeedViewModel.backups: MutableStateFlow<BackupsUiState>
    get() = state as MutableStateFlow<BackupsUiState>

// The list from /api/backups put into the screen's state (LoadCoroutine kind 2 when the state flow starts,
// RefreshCoroutine kind 1 on NoneAction).
suspend fun loadBackups(feed: FeedViewModel) {
    val loaded = feed.repository.load()
    feed.backups.update { it.withList(loaded) }
}

// FlowCollectCoroutine's modes: the state is marked loading, then replaced by what the repository answers.
suspend fun collectBackupAction(feed: FeedViewModel, action: BackupAction, mode: Int) {
    val state = feed.backups
    val repository = feed.repository
    state.update { it.copy(status = LoadingStatus) }
    val result = when (mode) {
        0 -> repository.create(state.value)
        1 -> suspendCoroutineUninterceptedOrReturn<Any?> { repository.runWith((action as Run).cronExpression, state.value, it) } as BackupsUiState
        2 -> repository.delete((action as Delete).id, state.value)
        // What Toggle switches on this screen is not known (no backup endpoint takes it).
        3 -> throw UnsupportedOperationException("Toggle on the backups screen")
        4 -> repository.updateMaxBackupSize((action as UpdateMaxBackupSizeAction).sizeGb, state.value)
        else -> state.value.withList(repository.load())
    }
    state.value = result
}

// NoneAction's coroutine (kind 1): reloads the list.
class RefreshCoroutine(val feed: FeedViewModel, completion: Any?, val kind: Byte) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { loadBackups(feed) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

// Modes 0 create, 1 run (schedule), 2 delete, 3 toggle, 4 update (largest backup size), 5 refresh.
class FlowCollectCoroutine(val feed: FeedViewModel, val action: BackupAction, completion: Any?, val mode: Byte) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { collectBackupAction(feed, action, mode.toInt()) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

// The backups screen's view model and state under the names of StateUpdateCoroutine2 kind 1 (the
// auto-backup toggle FeedViewModel.onAction launches); the cron expression is the backup schedule.
typealias ScheduleViewModel = FeedViewModel
typealias ScheduleState = BackupsUiState

val BackupsUiState.cronExpression: String
    get() = backupSchedule

// The toggle's operation is the screen's repository (it saves the schedule on the server).
val FeedViewModel.operation: Repository
    get() = repository
