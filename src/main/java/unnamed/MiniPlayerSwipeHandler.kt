package unnamed

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// The mini player's gestures (kind 1 of the other build's lambda): a vertical drag upwards calls onSwipeUp, downwards
// onSwipeDown.
class MiniPlayerSwipeHandler(private val onSwipeUp: Function0<*>, private val onSwipeDown: Function0<*>, kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var dragged = 0f
        detectVerticalDragGestures(
            onDragStart = { dragged = 0f },
            onDragEnd = { if (dragged < 0f) onSwipeUp.invoke() else if (dragged > 0f) onSwipeDown.invoke() },
        ) { _, amount -> dragged += amount }
    }
}
