/*
 * Runs one of several suspending calls chosen by variant, on an input held from construction.
 * Calling invoke with a FlowContinuation builds a new DeferredCallCoroutine for the same kind of
 * input and starts it. invokeSuspend then runs the variant's work in two passes that share the
 * resumed flag. The first pass checks the incoming result, sets resumed and calls the suspending
 * function with this object as its continuation. A later resume only checks the delivered result
 * and returns.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// DeferredCallCoroutine's variants other than the catalogue's sync (2): R8-merged suspend lambdas of other origins,
// moved out unchanged.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class DeferredCallCoroutineKinds(
    val input: Any?,
    completion: FlowContinuation,
    val variant: Byte
) : SuspendLambda(1, completion), Action {

    /**
     * Stays false until the first pass starts its call; once it is true, invokeSuspend takes the
     * resume branch and does not repeat the call.
     */
    var resumed: Boolean = false

    /**
     * The call starts on a new DeferredCallCoroutine, not on this instance, so invoke never sets
     * this object's resumed flag. An input of the wrong type for the variant fails its cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val input = this.input
        val completion = p1 as FlowContinuation
        // The variant chooses the input's type. Any variant other than 0, 1, 3 or 4, including 2,
        // builds variant 5 with a PendingPrompt.
        return when (variant.toInt()) {
            0 -> DeferredCallCoroutine(input as ConfigRepository, completion, 0).invokeSuspend(Unit)
            1 -> DeferredCallCoroutine(input as BackgroundTask, completion, 1).invokeSuspend(Unit)
            3 -> DeferredCallCoroutine(input as ActionController, completion, 3).invokeSuspend(Unit)
            4 -> DeferredCallCoroutine(input as Updater, completion, 4).invokeSuspend(Unit)
            else -> DeferredCallCoroutine(input as PendingPrompt, completion, 5).invokeSuspend(Unit)
        }
    }

    /**
     * Variants 0 and 1 return what their call returns, which may be COROUTINE_SUSPENDED. Variants
     * 3 and 4 and the prompt case return COROUTINE_SUSPENDED only when their call suspends, and
     * Unit otherwise.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Unit is the result whenever variant 3, variant 4 or the prompt case finishes without
        // suspending, and also after any of them is resumed.
        var outcome: Any? = Unit
        val input = this.input
        when (variant.toInt()) {
            0 -> {
                val wasResumed = resumed
                var value = result
                if (wasResumed) {
                    if (wasResumed) {
                        // On resume, the delivered value goes through throwOnFailure and is then
                        // returned as sync's result.
                        throwOnFailure(value)
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    throwOnFailure(value)
                    val repository = input as ConfigRepository
                    // resumed is set before sync is called. If sync suspends, the next
                    // invokeSuspend takes the resume branch instead of calling sync a second time.
                    resumed = true
                    // sync gets this object as its continuation, and its return value is passed
                    // back unchanged.
                    value = repository.sync(this)
                }
                return value
            }
            1 -> {
                val wasResumed = resumed
                var value = result
                if (wasResumed) {
                    if (wasResumed) {
                        throwOnFailure(value)
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    throwOnFailure(value)
                    val task = input as BackgroundTask
                    resumed = true
                    // This works like variant 0, with execute in place of sync.
                    value = task.execute(this)
                }
                return value
            }
            3 -> {
                val controller = input as ActionController
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        throwOnFailure(result)
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    throwOnFailure(result)
                    // With no pending action, or no handler, nothing is called, resumed stays
                    // false and Unit is returned.
                    val pending = controller.pendingAction()
                    if (pending != null) {
                        val target = pending.first as ActionTarget
                        // The pair's second element is a Timestamp, unwrapped to its value before
                        // it goes to the handler.
                        val time = (pending.second as Timestamp).value
                        val handler = controller.handler
                        if (handler != null) {
                            resumed = true
                            val handled = handler.handle(target, time, this)
                            // Only COROUTINE_SUSPENDED is passed on; any other value that handle
                            // returns is dropped and Unit is returned.
                            if (handled === COROUTINE_SUSPENDED) {
                                outcome = COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                return outcome
            }
            4 -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        throwOnFailure(result)
                        result as Result<*>
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    throwOnFailure(result)
                    val updater = input as Updater
                    resumed = true
                    // update's own return value is not passed on; only whether it suspended
                    // matters.
                    if (updater.update(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (wasResumed) {
                        throwOnFailure(result)
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    throwOnFailure(result)
                    val prompt = input as PendingPrompt
                    resumed = true
                    // Show the prompt and suspend until its continuation is resumed.
                    val waiter = CancellableWaiter(1, interceptContinuation(this))
                    // The waiter wraps interceptContinuation(this) and is prepared before the
                    // prompt is shown or handed the waiter.
                    waiter.prepare()
                    val visibility = prompt.visibility
                    visibility.shown.value = true
                    // shown is set to true first, then the waiter is stored as the prompt's
                    // continuation. Whatever later resumes prompt.continuation resumes this
                    // coroutine.
                    prompt.continuation = waiter
                    // If awaitResult does not return COROUTINE_SUSPENDED, Unit is the outcome.
                    if (waiter.awaitResult() === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
