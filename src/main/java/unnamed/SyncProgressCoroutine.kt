package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Waits for a press and the drag slop, then reports the slop and every later drag step to onDrag.
internal fun dragGestureBlock(
    onDrag: (PointerInputChange, Float) -> Unit
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = 0f
    val drag = awaitSlopOrCancellation(down.id, down.type) { _, over -> overSlop = over }
    if (drag != null) {
        // The slop overshoot is reported first so no distance is lost; later steps report only the
        // x change.
        onDrag(drag, overSlop)
        dragUntilEnd(drag.id) { change -> onDrag(change, change.positionChange().x) }
    }
}

// Press state changes are launched only after the reset job of the same gesture.
internal fun pressGestureBlock(
    scope: CoroutineScope,
    onPress: suspend PressScope.(Offset) -> Unit,
    onTap: (Offset) -> Unit,
    pressScope: PressScope
): suspend AwaitPointerEventScope.() -> Unit = {
    val resetJob = scope.launch { pressScope.reset() }
    val down = awaitFirstDown()
    down.consume()
    if (onPress !== NoPress) {
        scope.launchAfter(resetJob) { pressScope.onPress(down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    if (up == null) {
        // A null up means the press was consumed elsewhere or left bounds, so it is cancelled and
        // no tap fires.
        scope.launchAfter(resetJob) { pressScope.cancel() }
    } else {
        up.consume()
        // Release is queued behind the reset job, while onTap runs at once.
        scope.launchAfter(resetJob) { pressScope.release() }
        onTap(up.position)
    }
}
