package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Compose's Animatable of a Float (ScaleTransitionRunner kind 2 animates a scale with it).
typealias DelayEngine = Animatable<Float, AnimationVector1D>

// The static animateTo that ScaleTransitionRunner calls on DelayEngine: Animatable.animateTo with its defaults (mask
// bits 4 and 8: the velocity and the frame block) for a hand-written state machine. ScaleTransitionRunner imports the
// property named DelayEngine, through which its call `DelayEngine.animateTo(...)` reaches this object, while the type
// DelayEngine stays the alias above.
object AnimatableCalls {
    val DelayEngine: AnimatableCalls get() = this

    @Suppress("UNUSED_PARAMETER")
    fun animateTo(engine: DelayEngine, target: Float?, spec: AnimationSpec<Float>, velocity: Float?, completion: Continuation<Any?>, mask: Int): Any? =
        suspend { engine.animateTo(target!!, spec) }.startCoroutineUninterceptedOrReturn(completion)
}
