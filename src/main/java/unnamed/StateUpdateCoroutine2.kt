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
    constructor(owner: Any?, event: Any?, completion: TaskContinuation?) :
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
            1 -> StateUpdateCoroutine2(viewModel as ScheduleViewModel, argument as ScheduleEvent, completion, 1)
            // Kinds 0 and 2-6 (other screens' jobs) wait in StateUpdateCoroutine2Kinds.kt for their names.
            else -> throw UnsupportedOperationException("StateUpdateCoroutine2 kind $variant")
        }

    /**
     * First called with Unit, then called again with the worker's result after a suspension.
     * The resumed flag tells the two calls apart.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var savedIndex = 0
        when (variant.toInt()) {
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
            else -> throw UnsupportedOperationException("StateUpdateCoroutine2 kind $variant")
        }
    }
}
