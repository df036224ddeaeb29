/*
 * Seeks the transition to the initial value when the two values differ; otherwise it settles the
 * transition on the owner scene under its mutex.
 */
package unnamed

import unnamed.StateActionCoroutine
import unnamed.ValueTransitionState

suspend fun ValueAnimationCoroutine(
    initialValue: Float,
    targetValue: Float,
    animation: ValueTransitionState,
    owner: TargetScene,
) {
    if (initialValue != targetValue) {
        animation.seekTo(initialValue, animation.targetState.value)
    }
    if (initialValue == targetValue) {
        val transition = animation.transition ?: return
        // Skipped when both the current and the target state already equal the owner, so no lock
        // is taken.
        if (animation.currentState.value != owner || animation.targetState.value != owner) {
            runLocked(animation.mutex, StateActionCoroutine(animation, owner, transition, null, 1))
        }
    }
}
