/*
 * Starts an animation toward a new offset and size as a two-argument suspend lambda over a
 * coroutine scope. invoke makes a fresh copy through create and runs it with Unit. The body reads
 * the current offset and packed size once, then hands them, with the scale, the enabled flag and a
 * MotionSpec(0), to SizeAnimations.animateTo, suspending if it does.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.ui.geometry.Offset

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class SizeAnimationCoroutine(
    val target: ObjectUtils,
    val scale: Float,
    val enabled: Boolean,
    val offsetState: MutableValue,
    val sizeState: MutableValue,
    completion: FlowContinuation
) : SuspendLambda(2, completion), FlowFunction2 {

    var resumed: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as FlowContinuation, scope) as SizeAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: FlowContinuation, value: Any?): FlowContinuation {
        val offsetState = this.offsetState
        val sizeState = this.sizeState
        return SizeAnimationCoroutine(target, scale, enabled, offsetState, sizeState, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val wasResumed = resumed
        if (wasResumed) {
            if (!wasResumed) {
                illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            throwOnFailure(result)
        } else {
            throwOnFailure(result)
            val offset = offsetState
            // The offset packs x in the high and y in the low 32 bits.
            val x = Float.fromBits(((offset.getValue() as Offset).packedValue shr 32).toInt())
            val y = Float.fromBits(((offset.getValue() as Offset).packedValue and 0xffffffffL).toInt())
            val size = (sizeState.getValue() as PackedSize).packedValue
            val spec = MotionSpec(0)
            resumed = true
            val animated = SizeAnimations.animateTo(target, x, y, scale, enabled, size, spec, this)
            if (animated === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Returns Unit both after a direct finish and after a resume; whatever animateTo returns
        // is not passed on.
        return Unit
    }
}
