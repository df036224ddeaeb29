/*
 * Updates a value transition to a new target and fraction, then drives its animation to the end.
 * When the target and previous values match and the current state already equals the target, it
 * returns early.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ValueUpdateCoroutine(
    targetValue: Any?,
    previousValue: Any?,
    animation: ValueTransitionState,
    transition: ValueTransition,
    fraction: Float,
) {
    if (targetValue != previousValue) animation.resetAnimation() else {
        animation.currentAnimation = null
        if (animation.currentState.value == targetValue) return
    }
    if (targetValue != previousValue) {
        transition.updateTarget(targetValue)
        transition.setPlayTime(0L)
        animation.targetState.value = targetValue
        transition.setFraction(fraction)
    }
    animation.applyFraction(fraction)
    if (animation.animationState.isRunning()) launch(block = AnimationFrameLambda(animation, null, 25))
    else animation.startTimeNanos = Long.MIN_VALUE
    // runAnimation and then endAnimation run in this order, whichever branch ran above.
    animation.runAnimation()
    animation.endAnimation()
}
