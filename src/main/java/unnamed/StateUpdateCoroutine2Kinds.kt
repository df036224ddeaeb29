/*
 * Runs the state-update jobs of variants 0 and 2 to 6 as hand-written suspend state machines on a
 * StateUpdateCoroutine2. createOther builds a fresh job of the same variant. invokeOther is the
 * job body: it is entered once fresh, and again with the worker's result after each suspension.
 * Each variant reads its view model's state flow and calls a worker with this job as continuation.
 * It then publishes the result by compare-and-set against the snapshot it worked from, rerunning
 * the worker whenever another writer changed the state first. The fields stateCell, savedTarget,
 * savedInput or viewModel, expected and index carry the loop's locals across a suspension, so each
 * pass writes them before calling the worker.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// StateUpdateCoroutine2's kinds 0 and 2-6 (the update jobs of six other screens), moved out of it unchanged
// so that kind 1 (the backups screen's schedule toggle) builds; they go back into its create and
// invokeSuspend (in place of their `else` branches) once those screens' names exist.
internal object StateUpdateCoroutine2Kinds {
    /**
     * Variant 0 takes its view model from savedInput, while 2 to 5 take theirs from viewModel.
     * Every other variant value goes to the ActionViewModel case, and a stored value of the wrong
     * type fails the cast.
     */
    fun StateUpdateCoroutine2.createOther(completion: TaskContinuation?): TaskContinuation =
        when (variant.toInt()) {
            0 -> StateUpdateCoroutine2(savedInput as NamedUpdateViewModel, argument as NamedUpdateEvent, completion)
            2 -> StateUpdateCoroutine2(viewModel as FormViewModel, argument as SubmitFormEvent, completion, 2)
            3 -> StateUpdateCoroutine2(viewModel as SelectionViewModel, argument as SelectionEvent, completion, 3)
            4 -> StateUpdateCoroutine2(viewModel as LookupViewModel, argument as LookupRequest, completion, 4)
            5 -> StateUpdateCoroutine2(viewModel as DetailViewModel, argument as DetailEvent, completion, 5)
            else -> StateUpdateCoroutine2(viewModel as ActionViewModel, argument as ActionEvent, completion, 6)
        }

    fun StateUpdateCoroutine2.invokeOther(result: Any?): Any? {
        // A worker returns this sentinel when it suspended instead of producing a value. It is
        // compared by identity.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // savedIndex only passes through the index field between suspensions. No variant here
        // changes it, so a fresh start keeps 0.
        var savedIndex = 0
        when (variant.toInt()) {
            0 -> {
                // Variant 0 keeps its view model in savedInput and, across suspensions, its event
                // in viewModel. This is the reverse of variants 2 to 6, which read the event back
                // from savedInput.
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
                    // Example: snapshot S1 was saved in expected. If the flow still holds S1, the
                    // result replaces it and the job ends. If another writer set S2, the compare
                    // fails and the loop below runs the updater again on S2.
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
                    // cell is the same flow as initial, so the loop starts from the state as it
                    // stands after the busy mark.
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
                // The busy status is not reset here; it stays only if the updater's returned state
                // still carries it.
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
                    // Variants 2 to 6 restore the event from savedInput and the owner from
                    // savedTarget, matching what each pass stores before its worker call.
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
                    // The four submitted fields exist only on SubmitForm, so any other
                    // SubmitFormEvent fails this cast.
                    val form = event as SubmitForm
                    stateCell = cell
                    savedTarget = owner
                    savedInput = event
                    expected = value
                    index = savedIndex
                    resumed = true
                    // The submitter gets the current state plus the form's two values and two
                    // flags. The FormState it returns is the candidate that the loop condition
                    // tries to publish.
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
                    // Only SelectionChosen is handled: its option is applied to the state read in
                    // this pass.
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
                    // The query is read again from the same request on each pass, so a rerun looks
                    // up the same query against the newest state.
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
                    // itemId is read from the owner on every pass, so a rerun uses its value at
                    // that moment.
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
                    // The id comes from ActionTriggered's target, so any other ActionEvent fails
                    // the cast.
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
