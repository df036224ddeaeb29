@file:JvmName("ComposeBridgeC2")

package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Semantics property setters (SemanticsPropertiesKt), the role one having a mangled JVM name.
object PlaybackUtils {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab,
        Role.Image, Role.DropdownList, Role.ValuePicker, Role.Carousel)

    @JvmStatic
    fun setText(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    @JvmStatic
    fun setLabel(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    @JvmStatic
    fun setTitle(receiver: SemanticsPropertyReceiver, value: String) { receiver.paneTitle = value }

    @JvmStatic
    fun setFraction(receiver: SemanticsPropertyReceiver, value: Float) { receiver.traversalIndex = value }

    @JvmStatic
    fun setPriority(receiver: SemanticsPropertyReceiver, value: Float) { receiver.traversalIndex = value }

    @JvmStatic
    fun setType(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = roles[role] }
}

/** Modifier.clickable (mangled JVM name); mask is the default mask (bit 0: enabled). */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as Role?, onClick = onClick)

/** material3 ripple (mangled JVM name): radius in dp, color packed; mask bits: bounded, radius, color. */
fun ripple(bounded: Boolean, radius: Float, color: Long, mask: Int): IndicationNodeFactory =
    androidx.compose.material3.ripple(
        bounded = if (mask and 1 != 0) true else bounded,
        radius = if (mask and 2 != 0) Dp.Unspecified else radius.dp,
        color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
    )

/** FlowRow (inline) with the modifier and horizontal arrangement the tree passes; mask bits 0 and 1 mark them defaulted. */
@Composable
fun flowRow(modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, mask: Int, content: @Composable FlowRowScope.() -> Unit) {
    FlowRow(
        modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
        horizontalArrangement = if (mask and 2 != 0 || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
        content = content,
    )
}

/** A boxed TextAlign from its int value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun textAlign(value: Int): Any = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** ColorScheme.onSurfaceVariant as the packed color value (the getter has a mangled JVM name). */
fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
