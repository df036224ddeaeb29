/*
 * Builds suspend pointer-input handlers for Compose as lambdas on AwaitPointerEventScope, each
 * tracking one press from first down to release or cancellation and then notifying a listener,
 * indicator, callback or result holder. gestureLoop wraps any of these blocks to run it again and
 * again while its coroutine context is active, waiting for every pointer to lift between runs.
 * awaitReleaseResult shows the decision order a press goes through: a full lift wins first, then
 * an explicit release event, then consumption or leaving the bounds.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

internal fun expandableGesture(
    anchorType: String,
    listener: ExpandedChangeListener
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(pass = PointerEventPass.Initial)
    if (anchorType == "SecondaryEditable") {
        // Consuming the down in the Initial pass, which runs before the Main and Final passes,
        // marks it consumed for handlers that process it later.
        down.consume()
    }
    val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
    if (up != null) {
        // waitForUpOrCancellation returns null when the press is cancelled, so the listener only
        // fires on a real lift.
        listener.onExpandedChange()
    }
}

internal fun gestureLoop(
    context: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit
): suspend AwaitPointerEventScope.() -> Unit = {
    while (context.isActive) {
        try {
            // After a normal run, all pointers must lift before the next run, so a single long
            // press triggers the block only once.
            block()
            awaitAllPointersUp(PointerEventPass.Final)
        } catch (e: CancellationException) {
            // A cancelled gesture waits for all pointers to lift; an inactive context rethrows
            if (!context.isActive) throw e
            awaitAllPointersUp(PointerEventPass.Final)
        }
    }
}

internal fun pressGesture(
    indicator: PressIndicator
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    indicator.onPress()
    // Wait until the pointer that went down is no longer pressed
    do {
        // The loop also ends when the tracked pointer is missing from the event, because any() is
        // then false.
        val event = awaitPointerEvent(PointerEventPass.Main)
    } while (event.changes.any { it.id == down.id && it.pressed })
    indicator.onRelease()
}

internal fun releaseGesture(
    state: GestureState,
    callback: GestureCallback
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
    val released = waitForRelease(down, PointerEventPass.Initial)
    if (!released && state.activeItem() == null) {
        // Cancel is reported only when the release failed and there is no active item.
        callback.onCancel()
    }
}

internal fun awaitReleaseResult(
    pass: PointerEventPass,
    holder: GestureResultHolder
): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        val event = awaitPointerEvent(pass)
        // A press counts as finished only when every pointer in the event went up, and the result
        // keeps the first change.
        if (event.changes.all { it.changedToUp() }) {
            holder.result = GestureUp(event.changes[0])
            break
        }
        if (event.type == PointerEventType.Release) {
            holder.result = GestureReleased
            break
        }
        // size and extendedTouchPadding come from the scope, so dragging outside the padded bounds
        // cancels the press as consumption does.
        if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            holder.result = GestureCancelled
            break
        }
        // Another handler consuming the event in the final pass cancels the gesture
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) {
            holder.result = GestureCancelled
            break
        }
    }
}
