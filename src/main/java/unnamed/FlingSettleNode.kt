/*
 * Turns user scroll deltas into a pull distance and settles it when a fling starts. onPreScroll
 * (upward deltas only) and onPostScroll both feed computeFlingDelta, which accumulates velocity,
 * clamped at zero, and derives settledOffset from it. onPostScroll then snaps
 * scrollSource.animatable to that offset as a fraction of thresholdPx. onPreFling calls flingSpec
 * if the pull passed the threshold, then animates back to 0 and resets both states. While the
 * animatable runs, while disabled, or for non-user sources, the scroll hooks consume nothing.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

class FlingSettleNode(
    var flingSpec: () -> Unit,
    var scrollSource: ResultHolder2,
    var swipeThreshold: Dp,
) : DelegatingNode(), NestedScrollConnection {

    /**
     * With false, the node is not invalidated automatically when its modifier element updates.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    var enabled: Boolean = true

    /**
     * Uses this node as the connection, with no dispatcher; it takes part in nested scrolling only
     * after onAttach delegates to it.
     */
    val nestedScrollNode =
        nestedScrollModifierNode(this, null)

    val settledOffset = mutableFloatStateOf(0f)

    val velocity = mutableFloatStateOf(0f)

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (scrollSource.animatable.isRunning || !enabled || source != NestedScrollSource.UserInput) return Offset.Zero
        val left = computeFlingDelta(available)
        coroutineScope.launch {
            // snapTo suspends, so it runs on the node's scope. For example, an offset of 150 with
            // a threshold of 100 snaps to 1.5.
            scrollSource.animatable.snapTo(settledOffset.floatValue / thresholdPx())
        }
        return left
    }

    suspend fun settleVelocity() {
        try {
            scrollSource.animatable.animateTo(0f)
        } finally {
            setVelocity(0f)
            setOffset(0f)
        }
    }

    /**
     * Example with a threshold of 100 px: velocity 0 and available.y 120 give offset 60 and
     * consume 120. At velocity 300, half is 150, x is 0.5 and the eased value is 0.4375, giving
     * offset 143.75. The offset never exceeds twice the threshold. With velocity 50 and
     * available.y -80, the clamp consumes only -50.
     */
    fun computeFlingDelta(available: Offset): Offset {
        var newVel = velocity.floatValue + available.y
        if (newVel < 0f) {
            newVel = 0f
        }
        val consumed = newVel - velocity.floatValue
        setVelocity(newVel)
        val offset = if (velocity.floatValue * 0.5f <= thresholdPx()) {
            velocity.floatValue * 0.5f
        } else {
            // Overshoot beyond the threshold, limited to 200% and eased quadratically.
            val x = (abs(velocity.floatValue * 0.5f / thresholdPx()) - 1f).coerceIn(0f, 2f)
            val interpolatedValue = x - x.pow(2) / 4f
            thresholdPx() + thresholdPx() * interpolatedValue
        }
        setOffset(offset)
        return Offset(0f, consumed)
    }

    /**
     * requireDensity needs an attached node, and roundToPx yields an Int.
     */
    fun thresholdPx() =
        with(requireDensity()) { swipeThreshold.roundToPx() }

    /**
     * With a nonzero pull and a non-negative velocity, the whole fling velocity is reported as
     * consumed; otherwise zero is. settleVelocity resets velocity and offset in finally, so they
     * are reset even if the animation is cancelled.
     */
    suspend fun dispatchFling(initialVelocity: Float): Float {
        var initialVelocity2 = initialVelocity
        if (velocity.floatValue * 0.5f > thresholdPx()) {
            flingSpec()
        }
        if (velocity.floatValue == 0f || initialVelocity2 < 0f) initialVelocity2 = 0f
        settleVelocity()
        setVelocity(0f)
        return initialVelocity2
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (scrollSource.animatable.isRunning || !enabled || source != NestedScrollSource.UserInput || !(available.y < 0f)) Offset.Zero
        else computeFlingDelta(available)

    override suspend fun onPreFling(available: Velocity): Velocity {
        val consumed = dispatchFling(available.y)
        return Velocity(0f, consumed)
    }

    fun setVelocity(velocity: Float) {
        this.velocity.floatValue = velocity
    }

    fun setOffset(offset: Float) {
        settledOffset.floatValue = offset
    }

    /**
     * Delegation and the reset happen here because coroutineScope only exists once the node is
     * attached.
     */
    override fun onAttach() {
        delegate(nestedScrollNode)
        coroutineScope.launch {
            scrollSource.animatable.snapTo(0f)
        }
        setOffset(0f)
    }
}
