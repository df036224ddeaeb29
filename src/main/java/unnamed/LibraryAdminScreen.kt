package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.awaitCancellation

// The libraries admin screen's parts that LibraryViewModel (SwitchingProvider case 8) and its coroutines use.

// A library was deleted (the state's event after a successful delete).
object ItemRemoved

// The libraries could not be loaded.
data class LoadError(val message: String?) : ViewState

// LoadCoroutine's and RemoveItemContinuation's names for the view model's members.
val LibraryViewModel.state get() = stateFlow
val LibraryViewModel.activeRules get() = connectionState
var LibraryViewModel.retryCount
    get() = refreshSeq
    set(value) { refreshSeq = value }

val LibraryUiState.data get() = libraries

// The named copy LoadCoroutine uses: selectedItem is focusedId, expandedItem the event, editingItem the focused
// draft, pendingDialog the delete confirmation, pendingMessage the message.
fun LibraryUiState.copy(
    status: Any? = this.status, data: List<Library> = libraries, isRefreshing: Boolean = this.isRefreshing,
    selectedItem: String? = focusedId, expandedItem: Any? = event, editingItem: Any? = focusedDraft,
    pendingDialog: String? = deleteConfirmId, pendingMessage: Any? = message,
) = LibraryUiState(status, data, isRefreshing, connection, itemsById, itemEntries, scanError, matchError, cleanError,
    deleteError, expandedItem, selectedItem, busyId, pendingDialog, editingItem, pendingOrder, orderError, pendingMessage,
    orderSaving)

// The library actions RemoveItemContinuation runs with its own continuation (it returns COROUTINE_SUSPENDED or the
// Result): delete, clean, match all items, scan.
internal fun CatalogRepository.removeItem(libraryId: String, c: Continuation): Any? =
    suspend { api.deleteLibrary(libraryId).map { RemovalConfirmed } }.startCoroutineUninterceptedOrReturn(c)

// The server's only clean call is the item cache purge, which takes no library.
@Suppress("UNUSED_PARAMETER")
internal fun CatalogRepository.markItemFinished(libraryId: String, c: Continuation): Any? =
    suspend { api.purgeItemCache() }.startCoroutineUninterceptedOrReturn(c)

internal fun CatalogRepository.markItemUnfinished(libraryId: String, c: Continuation): Any? =
    suspend { api.matchAllLibraryItems(libraryId) }.startCoroutineUninterceptedOrReturn(c)

internal fun CatalogRepository.resetItemProgress(libraryId: String, c: Continuation): Any? =
    suspend { api.scanLibrary(libraryId) }.startCoroutineUninterceptedOrReturn(c)

// The cold flow under the view model's uiState (kind 1): each collection, i.e. while the screen is subscribed,
// starts a reload and emits once. (The null completion is its unused coroutine argument.)
class LibraryFlowBlock(owner: LibraryViewModel, completion: Continuation?, @JvmField val kind: Byte) :
    Flow<Unit> by flow({
        owner.onEvent(ReloadEvent.INSTANCE)
        emit(Unit)
    })

// combine(first, second) giving the second's value: kind 19 is the libraries screen's state, started by its cold flow.
class CombinedFlow(first: Flow<*>, second: Flow<*>, @JvmField val kind: Byte) :
    Flow<Any?> by combine(first, second, { _, value -> value })

// The view model's collectors. Kind 0: each library change the admin repository publishes (from the socket) starts
// a reload. Kind 1: the socket, held while the view model runs (the admin repository's router subscribed, so the
// socket connects and the library events reach kind 0). Kind 2: the socket's state (the socket manager's SocketState:
// its connection and the server's tasks) as the view model's connectionState, turned into each library's activity
// at each change, as the loads do with the libraries they bring.
class LibraryCollector(private val owner: LibraryViewModel, completion: Continuation?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val admin = owner.handle.adminRepository
        when (kind.toInt()) {
            0 -> owner.handle.adminState.collect { owner.onEvent(ReloadEvent.INSTANCE) }
            1 -> {
                val subscription = admin.connect()
                try {
                    awaitCancellation()
                } finally {
                    subscription.close()
                }
            }
            2 -> {
                val state = admin.socketManager.socketFactory
                owner.connectionState = state
                state.changes.collect { owner.updateRuleStates(state, owner.items) }
            }
        }
    }
}

// The view model's saves. Kind 0 saves a moved order, 3 retries the order whose save failed (pendingOrder), 2
// submits the focused library's draft (an UpdateLibraryRequest). A result of an older revision than the view
// model's leaves the order alone: a newer save is running.
class LibraryUpdateTask(
    private val owner: LibraryViewModel, private val revision: Long, private val target: Any?,
    completion: Continuation?, @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: LibraryViewModel, order: List<*>, revision: Long, completion: Continuation?) :
        this(owner, revision, order, completion, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 2) {
            val id = target as String
            val result = owner.handle.api.updateLibrary(id, owner.stateFlow.value.focusedDraft as UpdateLibraryRequest)
            // Done: busyId, focus and draft are cleared; a failure is kept as the message.
            owner.stateFlow.update {
                LibraryUiState.copy(it, null, null, false, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, result.exceptionOrNull(), false, 524287 - (1 shl 11) - (1 shl 12) - (1 shl 14) - (1 shl 17))
            }
            if (result.isSuccess) owner.onEvent(ReloadEvent.INSTANCE)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val order = target as List<Library>
        val items = ArrayList<Any>(order.mapIndexed { index, library -> LibraryOrderItem(library.id, index) })
        val error = owner.handle.submitRatings(items).exceptionOrNull()
        if (revision != owner.revision) return
        // pendingOrder and orderError hold a failed order until retried or dismissed; orderSaving ends.
        owner.stateFlow.update {
            LibraryUiState.copy(it, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                null, if (error == null) null else order, error, null, false, 524287 - (1 shl 15) - (1 shl 16) - (1 shl 18))
        }
    }
}
