/*
 * Updates the ScreenState held in source.state and then recomputes it through source.loader in a
 * compare-and-set retry loop. On the first run, when isRefresh is set and either text check or the
 * idle test (not started and elapsed 0) is true, it stores a new DefaultState and sends a
 * FlowEvent to source.events instead of loading. Otherwise it resets status to IdleStatus and
 * defaultState to DefaultState.EMPTY. It then calls loader.refresh when isRefresh is set and
 * loader.load when it is not, and writes the returned state only if the flow still holds the value
 * read before that call. resumeLabel and the saved fields carry this progress across suspensions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class StateUpdateCoroutine(
    val source: StateController,
    completion: FlowContinuation,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, FlowContinuation, Any?> {
    var stateFlow: MutableStateFlow<Any?>? = null
    var owner: StateController? = null
    var pendingValue: Any? = null
    var savedIndex: Int = 0
    /**
     * 0 means the first run, 1 means suspended while sending the event, 2 means suspended in
     * loader.refresh and 3 means suspended in loader.load; any other value leads to illegalState.
     */
    var resumeLabel: Byte = 0

    override fun create(completion: FlowContinuation, value: Any?): FlowContinuation = StateUpdateCoroutine(source, completion)

    override fun invoke(p1: CoroutineScope, p2: FlowContinuation): Any? = (create(p2, p1) as StateUpdateCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var t = source
        val c = t.isRefresh
        var d = t.state
        val index: Int
        // Selects which loader call the retry loop below goes through.
        val refresh: Boolean
        when (resumeLabel.toInt()) {
            0 -> {
                result.throwOnFailure()
                if (c) {
                    val state = d.value as ScreenState
                    val first = ij6.u0(state.inputText)
                    val second = ij6.u0(state.extraText)
                    // For example, isStarted false with elapsed 0 makes idle true, and that alone
                    // takes the DefaultState path even if both text checks are false.
                    val idle = !state.isStarted && state.elapsed == 0L
                    val newState = DefaultState(first, second, idle)
                    if (first || second || idle) {
                        // The compare-and-set loop re-reads the value after any concurrent change,
                        // so only defaultState is replaced and every other field keeps its latest
                        // value.
                        do {
                            val currentValue = d.value
                        } while (!d.compareAndSet(currentValue, (currentValue as ScreenState).copy(defaultState = newState)))
                        val f = t.events
                        val event = FlowEvent()
                        // stateFlow is cleared so that no flow is held while the send is
                        // suspended, and label 1 makes the resume simply return Unit.
                        stateFlow = null
                        resumeLabel = 1
                        if (f.e(event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                }

                // This is reached when isRefresh is false or when all three checks are false, and
                // the reset happens before the loader runs.
                do {
                    val currentValue = d.value
                } while (!d.compareAndSet(currentValue, (currentValue as ScreenState).copy(status = IdleStatus, defaultState = DefaultState.EMPTY)))
                index = 0
                refresh = c
            }

            1 -> {
                result.throwOnFailure()
                return Unit
            }

            2 -> {
                index = savedIndex
                val pending = pendingValue
                t = owner as StateController
                d = stateFlow as MutableStateFlow<Any?>
                result.throwOnFailure()
                // On resume, result is the loader's output; it is written only if the flow still
                // holds the value saved before suspending, and otherwise the refresh loop reads
                // the value again and retries.
                if (d.compareAndSet(pending, result as ScreenState)) return Unit
                refresh = true
            }

            3 -> {
                index = savedIndex
                val pending = pendingValue
                t = owner as StateController
                d = stateFlow as MutableStateFlow<Any?>
                result.throwOnFailure()
                // On a failed compare-and-set, the load loop runs again with a fresh read.
                if (d.compareAndSet(pending, result as ScreenState)) return Unit
                refresh = false
            }

            else -> {
                illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Retries the update until the state flow accepts the computed value.
        if (refresh) {
            do {
                val expected = d.value
                val loader = t.loader
                val latest = t.state.value as ScreenState
                val events = t.events
                // The flow, owner, expected value, index and label are saved before every call, so
                // the resume at label 2 can finish the same compare-and-set that a direct return
                // would.
                this.stateFlow = d
                this.owner = t
                this.pendingValue = expected
                this.savedIndex = index
                this.resumeLabel = 2
                val updated = loader.refresh(latest, events, this)
                if (updated === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } while (!d.compareAndSet(expected, updated as ScreenState))
            return Unit
        }

        while (true) {
            val expected = d.value
            val loader = t.loader
            val latest = t.state.value as ScreenState
            val events = t.events
            this.stateFlow = d
            this.owner = t
            this.pendingValue = expected
            this.savedIndex = index
            this.resumeLabel = 3
            val updated = loader.load(latest, events, this)
            // A suspension breaks out of the loop and returns COROUTINE_SUSPENDED; the resume at
            // label 3 then completes the compare-and-set.
            if (updated === COROUTINE_SUSPENDED) break
            if (d.compareAndSet(expected, updated as ScreenState)) return Unit
        }
        return COROUTINE_SUSPENDED
    }
}
