/*
 * Runs one of three scroll-to-index coroutines, chosen by variant. Variant 0 calls scrollTo on a
 * ScrollAxisNode's scrollState, 1 waits for a PageScroller in awaitReady and then jumps to the
 * page for index, and 2 moves a ScrollPane's scrollable through nl1.n using the pane's animation
 * spec. create copies payload, index and variant into a new instance for the given completion, and
 * invoke runs that new instance. Each variant has one suspension point guarded by resumed, so a
 * resume only rethrows a failure and returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class PositionScrollRunner(
    val payload: Any?,
    val index: Int,
    completion: FlowContinuation,
    val variant: Byte,
) : SuspendLambdaBase(2, completion), Function2<Any?, FlowContinuation, Any?> {
    var resumed = false

    /**
     * The payload is cast back to the type its variant expects, so a payload that does not match
     * the variant fails here with ClassCastException.
     */
    override fun create(completion: FlowContinuation, value: Any?): FlowContinuation =
        when (variant.toInt()) {
            0 -> PositionScrollRunner(payload as ScrollAxisNode, index, completion, 0.toByte())
            1 -> PositionScrollRunner(payload as PageScroller, index, completion, 1.toByte())
            else -> PositionScrollRunner(payload as ScrollPane, index, completion, 2.toByte())
        }

    /**
     * p1 is only cast, and a value of the wrong type throws ClassCastException; create ignores it,
     * so the new instance takes all its data from this one.
     */
    override fun invoke(p1: Any?, p2: FlowContinuation): Any? =
        when (variant.toInt()) {
            0 -> (create(p2, p1 as CoroutineScope) as PositionScrollRunner).invokeSuspend(Unit)
            1 -> (create(p2, p1 as as5) as PositionScrollRunner).invokeSuspend(Unit)
            else -> (create(p2, p1 as CoroutineScope) as PositionScrollRunner).invokeSuspend(Unit)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val index = this.index
        val payload = this.payload
        when (variant.toInt()) {
            0 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scroller = (payload as ScrollAxisNode).scrollState
                    // resumed is set before scrollTo so that, if it suspends, the resume returns
                    // Unit without scrolling a second time.
                    this.resumed = true
                    if (scroller.scrollTo(index, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            1 -> {
                val pager = payload as PageScroller
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    this.resumed = true
                    if (pager.awaitReady(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The jump runs both when awaitReady returns directly and after a resume, so it
                // always comes after the pager is ready.
                pager.jumpTo(pager.indexFor(index), 0.0f, true)
                return Unit
            }

            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val pane = payload as ScrollPane
                    val scrollable = pane.scrollable
                    val spec = pane.animationSpec
                    this.resumed = true
                    // Scrolls by the distance between the target and the current position.
                    val scrolled = nl1.n(scrollable, index - scrollable.a.h(), spec, this)
                    // With index 10 and scrollable.a.h() returning 4, nl1.n receives 6. Any result
                    // other than COROUTINE_SUSPENDED is treated as Unit, so only a suspension
                    // returns early.
                    if ((if (scrolled !== COROUTINE_SUSPENDED) Unit else scrolled) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
