@file:JvmName("ComposeBridgeI")

package unnamed

import androidx.compose.ui.unit.IntOffset

/** Boxes a packed IntOffset for Java callers (the value class constructor has no Java name). */
fun intOffset(packedValue: Long): Any = IntOffset(packedValue)
