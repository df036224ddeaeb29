package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex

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
