package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp

// Compose functions whose JVM names are mangled, for the Java callers of the tree.
object ComposeBridgej {
    // KeyEvent.type as its int: 0 Unknown, 1 KeyUp, 2 KeyDown.
    @JvmStatic
    fun keyEventType(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }

    // Modifier.size(width.dp, height.dp).
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    // RoundedCornerShape(radius.dp).
    @JvmStatic
    fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    // Dp equality of two raw Dp values.
    @JvmStatic
    fun equalDp(a: Float, b: Float): Boolean = a.dp == b.dp
}
