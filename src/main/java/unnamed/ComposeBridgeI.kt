@file:JvmName("ComposeBridgeI")

package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** Boxes a packed IntOffset for Java callers (the value class constructor has no Java name). */
fun intOffset(packedValue: Long): Any = IntOffset(packedValue)

/** material3 HorizontalDivider for Java callers: thickness in dp, color as the packed Color value. */
@Composable
fun divider(
    modifier: Modifier? = Modifier,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
}
