/*
 * Runs one of three coroutines, chosen by variant. Variants 0 and 1 send a list of entries for the
 * current primary and secondary ids to the view model's repository. Variant 0 uses
 * updateWithTarget and also passes targetId, while variant 1 uses update. When expanded is set,
 * the list comes from xk0.U applied to the payload entry; otherwise it is the current selection's
 * items. Variant 2 animates a DelayEngine to 1.0f when expanded and to 0.8f otherwise, using the
 * payload as the spec. Each variant has a single suspension point guarded by resumed.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope
import unnamed.AnimatableCalls.DelayEngine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ScaleTransitionRunner(
    val payloadOwner: Any?,
    val expanded: Boolean,
    val payload: Any?,
    completion: FlowContinuation?,
    val variant: Byte,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, FlowContinuation, Any?> {
    var resumed = false

    override fun create(completion: FlowContinuation, value: Any?): FlowContinuation =
        when (variant.toInt()) {
            // The casts tie each variant to its payload types, so a mismatched owner or payload
            // fails with ClassCastException here rather than later inside invokeSuspend.
            0 -> ScaleTransitionRunner(payloadOwner as ViewModelState, expanded, payload as Entry, completion, 0.toByte())
            1 -> ScaleTransitionRunner(payloadOwner as ViewModelState, expanded, payload as Entry, completion, 1.toByte())
            else -> ScaleTransitionRunner(payloadOwner as DelayEngine, expanded, payload as AnimationSpec<Float>, completion, 2.toByte())
        }

    override fun invoke(p1: CoroutineScope, p2: FlowContinuation): Any? = (create(p2, p1) as ScaleTransitionRunner).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // outcome starts as Unit, so a variant whose call finishes without suspending returns Unit
        // and a suspending call returns COROUTINE_SUSPENDED.
        var outcome: Any? = Unit
        val payload = this.payload
        val expanded = this.expanded
        val payloadOwner = this.payloadOwner
        when (variant.toInt()) {
            0 -> {
                val viewModelState = payloadOwner as ViewModelState
                val uiState = viewModelState.uiState
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val repository = viewModelState.repository
                    val targetId = viewModelState.targetId
                    // uiState.state.value is read separately for each id and for the selection, so
                    // each read sees whatever value the state holds at that moment.
                    val primaryId = (uiState.state.value as StateHolder).primaryId
                    val secondaryId = (uiState.state.value as StateHolder).secondaryId
                    val entries = if (expanded) xk0.U(payload as Entry) else (uiState.state.value as StateHolder).selection.items
                    // resumed is set before the repository call so that the resume after a
                    // suspension only rethrows a failure and returns Unit, without sending the
                    // update again.
                    this.resumed = true
                    if (repository.updateWithTarget(targetId, primaryId, secondaryId, entries, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            1 -> {
                val viewModelState = payloadOwner as ViewModelState
                val uiState = viewModelState.uiState
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val repository = viewModelState.repository
                    val primaryId = (uiState.state.value as StateHolder).primaryId
                    val secondaryId = (uiState.state.value as StateHolder).secondaryId
                    val entries = if (expanded) xk0.U(payload as Entry) else (uiState.state.value as StateHolder).selection.items
                    this.resumed = true
                    if (repository.update(primaryId, secondaryId, entries, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }

            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        result.throwOnFailure()
                    } else {
                        illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.throwOnFailure()
                    val engine = payloadOwner as DelayEngine
                    // With expanded true the engine animates toward 1.0f, and with expanded false
                    // toward 0.8f.
                    val target: Float? = if (expanded) 1.0f else 0.8f
                    val spec = payload as AnimationSpec<Float>
                    this.resumed = true
                    if (DelayEngine.animateTo(engine, target, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
