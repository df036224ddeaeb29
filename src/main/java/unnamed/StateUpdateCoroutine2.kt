package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Update job shared by several view models. Each variant first optionally marks the state as busy,
 * then replaces the state with the worker's result through a compare-and-set retry loop.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class StateUpdateCoroutine2 : SuspendLambdaBase, Callback2 {

    /**
     * Fields below carry locals across a suspension, and which field holds what depends on the
     * variant. Variant 0 keeps the event in viewModel, variant 1 keeps the owner in savedInput and
     * the cron expression in savedTarget, and the others keep the event in savedInput and the
     * owner in savedTarget.
     */
    var stateCell: MutableStateFlow<Any?>? = null
    /**
     * Snapshot of the state read just before the worker call. The worker's result is stored only
     * if the cell still holds this exact value.
     */
    var expected: Any? = null
    var index: Int = 0

    // Set once the job has started its worker call, so a later call resumes instead of starting over.
    var resumed: Boolean = false
    var savedTarget: Any? = null
    val variant: Byte
    var viewModel: Any? = null
    val argument: Any?
    var savedInput: Any? = null

    /**
     * Variant 0 keeps its owner in savedInput rather than viewModel, and create reads it back from
     * there.
     */
    constructor(owner: NamedUpdateViewModel, event: NamedUpdateEvent, completion: TaskContinuation?) :
        super(2, completion) {
        variant = 0
        savedInput = owner
        argument = event
    }

    /**
     * Used for variants 1 to 6. create and invokeSuspend treat any variant outside 0 to 5 as 6.
     */
    constructor(viewModel: BaseViewModel, argument: Any?, completion: TaskContinuation?, variant: Byte) :
        super(2, completion) {
        this.variant = variant
        this.viewModel = viewModel
        this.argument = argument
    }

    /**
     * p1 is the scope and p2 the completion. The work runs on a fresh copy built by create, so the
     * saved fields start empty.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as TaskContinuation?, p1 as CoroutineScope?) as StateUpdateCoroutine2).invokeSuspend(Unit)

    /**
     * The copy gets the same owner and argument. The scope passed as value is not used.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation =
        when (variant.toInt()) {
            0 -> StateUpdateCoroutine2(savedInput as NamedUpdateViewModel, argument as NamedUpdateEvent, completion)
            1 -> StateUpdateCoroutine2(viewModel as ScheduleViewModel, argument as ScheduleEvent, completion, 1)
            2 -> StateUpdateCoroutine2(viewModel as FormViewModel, argument as SubmitFormEvent, completion, 2)
            3 -> StateUpdateCoroutine2(viewModel as SelectionViewModel, argument as SelectionEvent, completion, 3)
            4 -> StateUpdateCoroutine2(viewModel as LookupViewModel, argument as LookupRequest, completion, 4)
            5 -> StateUpdateCoroutine2(viewModel as DetailViewModel, argument as DetailEvent, completion, 5)
            else -> StateUpdateCoroutine2(viewModel as ActionViewModel, argument as ActionEvent, completion, 6)
        }

    /**
     * First called with Unit, then called again with the worker's result after a suspension.
     * The resumed flag tells the two calls apart.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var savedIndex = 0
        when (variant.toInt()) {
            0 -> {
                var owner = savedInput as NamedUpdateViewModel
                val event: NamedUpdateEvent
                val cell: MutableStateFlow<Any?>
                // Resume path: restore the saved locals, rethrow if the worker failed, and store
                // its result if nothing changed the state in the meantime. Otherwise fall into the
                // loop and rerun the worker on the newer state.
                if (resumed) {
                    savedIndex = index
                    val previous = expected
                    event = viewModel as NamedUpdateEvent
                    owner = savedTarget as NamedUpdateViewModel
                    cell = stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(previous, result as NamedUpdateState)) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val initial = owner.state
                    // Marks the state busy, retrying until no concurrent update slips in between
                    // the read and the write.
                    while (true) {
                        val value = initial.value
                        if (initial.compareAndSet(value, (value as NamedUpdateState).copy(status = NamedUpdateLoading))) {
                            break
                        }
                    }
                    cell = owner.state
                    event = argument as NamedUpdateEvent
                }
                do {
                    val value = cell.value
                    val state = value as NamedUpdateState
                    val updater = owner.updater
                    val name = (event as NamedUpdateRequest).name
                    // Saved before the call so a resumed invocation can rebuild the owner, the
                    // event and the snapshot.
                    stateCell = cell
                    savedTarget = owner
                    viewModel = event
                    expected = value
                    index = savedIndex
                    // Set before the call because the worker may suspend and re-enter this method
                    // with its result.
                    resumed = true
                    val updated = updater.update(name, state, this)
                    // When the worker suspends, this method is re-entered later with the result
                    // and continues in the resume path.
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as NamedUpdateState))
                return Unit
            }
            1 -> {
                var owner = viewModel as ScheduleViewModel
                var cell = owner.state
                val expression: String
                if (resumed) {
                    savedIndex = index
                    val previous = expected
                    owner = savedInput as ScheduleViewModel
                    cell = stateCell!!
                    expression = savedTarget as String
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(previous, result as ScheduleState)) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    while (true) {
                        val value = cell.value
                        if (cell.compareAndSet(value, (value as ScheduleState).copy(status = ScheduleLoading))) {
                            break
                        }
                    }
                    // A disabled toggle passes an empty expression. An enabled one keeps the
                    // current expression or falls back to the default.
                    if ((argument as ScheduleToggle).enabled) {
                        val current = (cell.value as ScheduleState).cronExpression
                        // Falls back to a daily 02:00 schedule when none is set.
                        expression = if (current.isBlank()) "0 2 * * *" else current
                    } else {
                        expression = ""
                    }
                }
                do {
                    val value = cell.value
                    val state = value as ScheduleState
                    val operation = owner.operation
                    savedTarget = expression
                    stateCell = cell
                    savedInput = owner
                    expected = value
                    index = savedIndex
                    resumed = true
                    // The expression is fixed once per job, so a retry after a conflict reuses it
                    // instead of recomputing it.
                    val updated = operation.runWith(expression, state, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as ScheduleState))
                return Unit
            }
            2 -> {
                val owner: FormViewModel
                val event: SubmitFormEvent
                val cell: MutableStateFlow<Any?>
                // Variants 2 to 5 call the worker without marking the state busy first.
                if (resumed) {
                    savedIndex = index
                    val previous = expected
                    event = savedInput as SubmitFormEvent
                    owner = savedTarget as FormViewModel
                    cell = stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(previous, result as FormState)) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    owner = viewModel as FormViewModel
                    cell = owner.state
                    event = argument as SubmitFormEvent
                }
                do {
                    val value = cell.value
                    val state = value as FormState
                    val submitter = owner.submitter
                    val form = event as SubmitForm
                    stateCell = cell
                    savedTarget = owner
                    savedInput = event
                    expected = value
                    index = savedIndex
                    resumed = true
                    val updated = submitter.submit(
                        state,
                        form.primary,
                        form.secondary,
                        form.primaryFlag,
                        form.secondaryFlag,
                        this,
                    )
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as FormState))
                return Unit
            }
            3 -> {
                val owner: SelectionViewModel
                val event: SelectionEvent
                val cell: MutableStateFlow<Any?>
                if (resumed) {
                    savedIndex = index
                    val previous = expected
                    event = savedInput as SelectionEvent
                    owner = savedTarget as SelectionViewModel
                    cell = stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(previous, result as SelectionState)) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    owner = viewModel as SelectionViewModel
                    cell = owner.state
                    event = argument as SelectionEvent
                }
                do {
                    val value = cell.value
                    val state = value as SelectionState
                    val applier = owner.applier
                    val option = (event as SelectionChosen).option
                    stateCell = cell
                    savedTarget = owner
                    savedInput = event
                    expected = value
                    index = savedIndex
                    resumed = true
                    val updated = applier.applyOption(state, option, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as SelectionState))
                return Unit
            }
            4 -> {
                val owner: LookupViewModel
                val request: LookupRequest
                val cell: MutableStateFlow<Any?>
                if (resumed) {
                    savedIndex = index
                    val previous = expected
                    request = savedInput as LookupRequest
                    owner = savedTarget as LookupViewModel
                    cell = stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(previous, result as LookupState)) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    owner = viewModel as LookupViewModel
                    cell = owner.state
                    request = argument as LookupRequest
                }
                do {
                    val value = cell.value
                    val state = value as LookupState
                    val runner = owner.runner
                    val query = request.query
                    stateCell = cell
                    savedTarget = owner
                    savedInput = request
                    expected = value
                    index = savedIndex
                    resumed = true
                    val updated = runner.lookup(query, state, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as LookupState))
                return Unit
            }
            5 -> {
                val owner: DetailViewModel
                val event: DetailEvent
                val cell: MutableStateFlow<Any?>
                if (resumed) {
                    savedIndex = index
                    val previous = expected
                    event = savedInput as DetailEvent
                    owner = savedTarget as DetailViewModel
                    cell = stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(previous, result as DetailState)) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    owner = viewModel as DetailViewModel
                    cell = owner.state
                    event = argument as DetailEvent
                }
                do {
                    val value = cell.value
                    val loader = owner.loader
                    val key = (event as DetailRequested).key
                    val itemId = owner.itemId
                    stateCell = cell
                    savedTarget = owner
                    savedInput = event
                    expected = value
                    index = savedIndex
                    resumed = true
                    // The loader is not given the state, so a conflict reruns the whole load. Its
                    // result replaces the state only if the state still equals the snapshot in
                    // expected.
                    val updated = loader.load(key, itemId, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as DetailState))
                return Unit
            }
            else -> {
                var owner = viewModel as ActionViewModel
                val event: ActionEvent
                val cell: MutableStateFlow<Any?>
                if (resumed) {
                    savedIndex = index
                    val previous = expected
                    event = savedInput as ActionEvent
                    owner = savedTarget as ActionViewModel
                    cell = stateCell!!
                    ResultChecks.throwOnFailure(result)
                    if (cell.compareAndSet(previous, result as ActionState)) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val initial = owner.state
                    // Replaces the whole state with ActionLoading, whatever it held before.
                    do {
                        val value = initial.value
                    } while (!initial.compareAndSet(value, ActionLoading))
                    cell = owner.state
                    event = argument as ActionEvent
                }
                do {
                    val value = cell.value
                    val runner = owner.runner
                    val id = (event as ActionTriggered).target.id
                    stateCell = cell
                    savedTarget = owner
                    savedInput = event
                    expected = value
                    index = savedIndex
                    resumed = true
                    // The runner gets only the target id. Its result becomes the entire new state
                    // once the compare-and-set succeeds.
                    val updated = runner.perform(id, this)
                    if (updated === suspended) {
                        return suspended
                    }
                } while (!cell.compareAndSet(value, updated as ActionState))
                return Unit
            }
        }
    }
}
