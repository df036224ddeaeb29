/*
 * Runs one of three repository updates against a view model's UI state flow, with the kind byte
 * choosing which action type and repository method apply. invoke builds a fresh copy bound to the
 * given completion and runs invokeSuspend with Unit. invokeSuspend loops: it reads the flow's
 * value, asks the repository for a new state, and compare-and-sets it. The loop repeats until no
 * other writer has changed the flow in between. Because the repository call may suspend, the loop
 * locals are kept in fields, and the resumed flag routes the next invokeSuspend to the resume
 * path.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 expects an ItemTextAction and calls applyItemText, kind 1 expects an IdTextAction and
 * calls applyIdText, and any other kind expects an ItemAction and calls applyItem. A mismatched
 * action type fails at the cast.
 */
class FlowUpdateContinuation(
    val store: SessionBinding,
    val action: SessionAction,
    completion: ContinuationRef?,
    val kind: Byte
) : SuspendBlock(2, completion), BinaryFunction {
    /**
     * These five fields hold the loop's locals while the repository call is suspended, and the
     * resume path reads them back.
     */
    var stateCell: MutableStateFlow<Any?>? = null
    var savedStore: SessionBinding? = null
    var savedAction: SessionAction? = null
    var savedValue: Any? = null
    var savedIndex: Int = 0
    /**
     * Set to true before the first repository call, so any later invokeSuspend on the same
     * instance is treated as a resumption.
     */
    var resumed: Boolean = false

    /**
     * All branches do the same thing: the scope is only handed to create, which ignores it, and
     * the new instance starts from its first-entry path.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as ContinuationRef
        return when (kind.toInt()) {
            0 -> (create(completion, scope) as FlowUpdateContinuation).invokeSuspend(unit)
            1 -> (create(completion, scope) as FlowUpdateContinuation).invokeSuspend(unit)
            else -> (create(completion, scope) as FlowUpdateContinuation).invokeSuspend(unit)
        }
    }

    /**
     * The copy keeps store and action but starts with empty saved fields. Any kind other than 0 or
     * 1 becomes 2, which still selects the last branch of invokeSuspend.
     */
    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        val kind = this.kind
        val action = this.action
        val store = this.store
        return when (kind.toInt()) {
            0 -> FlowUpdateContinuation(store, action, completion, 0.toByte())
            1 -> FlowUpdateContinuation(store, action, completion, 1.toByte())
            else -> FlowUpdateContinuation(store, action, completion, 2.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val unit: Any = Unit
        var currentAction = this.action
        var currentStore = this.store
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var index = 0
        when (kind.toInt()) {
            0 -> {
                val resumed = this.resumed
                val cell: MutableStateFlow<Any?>
                // On resumption, result holds the state the repository produced after suspending.
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    index = this.savedIndex
                    val saved = this.savedValue
                    currentAction = this.savedAction!!
                    currentStore = this.savedStore!!
                    cell = this.stateCell!!
                    ResultChecks.throwOnFailure(result)
                    // A successful swap against the value read before suspension finishes the
                    // update. If it fails, the flow changed meanwhile and the loop below
                    // recomputes from the newer value.
                    if (cell.compareAndSet(saved, result as SessionUiState)) {
                        return unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // On first entry the cell is the view model's UI state flow, and the loop
                    // re-reads from it.
                    cell = (currentStore.viewModel as SessionViewModel).uiState
                }
                var value: Any?
                var updated: Any?
                do {
                    // This is the expected value for the compare-and-set. A concurrent write after
                    // this read makes the swap fail and forces another pass.
                    value = cell.value
                    val repository = currentStore.repository as SessionRepository
                    val current = (currentStore.viewModel as SessionViewModel).uiState.value as SessionUiState
                    val itemText = currentAction as ItemTextAction
                    val item = itemText.item
                    val text = itemText.text
                    // These fields are saved before the call because a suspension returns out of
                    // this method, and the later re-entry can only recover its locals from them.
                    this.stateCell = cell
                    this.savedStore = currentStore
                    this.savedAction = currentAction
                    this.savedValue = value
                    this.savedIndex = index
                    this.resumed = true
                    updated = repository.applyItemText(current, item, text, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as SessionUiState))
                return unit
            }
            // Same protocol as kind 0, with savedCount standing in for the index and always 0 on
            // first entry.
            1 -> {
                val resumed = this.resumed
                val savedCount: Int
                val cell: MutableStateFlow<Any?>
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    savedCount = this.savedIndex
                    val saved = this.savedValue
                    currentAction = this.savedAction!!
                    currentStore = this.savedStore!!
                    cell = this.stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(saved, result as SessionUiState)) {
                        return unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    cell = (currentStore.viewModel as SessionViewModel).uiState
                    savedCount = 0
                }
                var value: Any?
                var updated: Any?
                do {
                    value = cell.value
                    val repository = currentStore.repository as SessionRepository
                    val current = (currentStore.viewModel as SessionViewModel).uiState.value as SessionUiState
                    val idText = currentAction as IdTextAction
                    val id = idText.id
                    val text = idText.text
                    this.stateCell = cell
                    this.savedStore = currentStore
                    this.savedAction = currentAction
                    this.savedValue = value
                    this.savedIndex = savedCount
                    this.resumed = true
                    updated = repository.applyIdText(current, id, text, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as SessionUiState))
                return unit
            }
            else -> {
                val resumed = this.resumed
                val cell: MutableStateFlow<Any?>
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    index = this.savedIndex
                    val saved = this.savedValue
                    currentAction = this.savedAction!!
                    currentStore = this.savedStore!!
                    cell = this.stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(saved, result as SessionUiState)) {
                        return unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    cell = (currentStore.viewModel as SessionViewModel).uiState
                }
                var value: Any?
                var updated: Any?
                do {
                    value = cell.value
                    val repository = currentStore.repository as SessionRepository
                    val current = (currentStore.viewModel as SessionViewModel).uiState.value as SessionUiState
                    val item = (currentAction as ItemAction).item
                    this.stateCell = cell
                    this.savedStore = currentStore
                    this.savedAction = currentAction
                    this.savedValue = value
                    this.savedIndex = index
                    this.resumed = true
                    updated = repository.applyItem(current, item, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as SessionUiState))
                return unit
            }
        }
    }
}
