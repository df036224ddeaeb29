package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

// Compose functions whose JVM names are mangled, for the Java callers of the tree.
object ComposeBridgej {
    // KeyEvent.type as its int: 0 Unknown, 1 KeyUp, 2 KeyDown.
    @JvmStatic
    fun keyEventType(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }
}
