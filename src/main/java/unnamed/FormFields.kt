package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Form pieces under a renamed holder: the loading bar that a screen shows while its content loads, and the fields.
object FormFields {
    @JvmField
    val LOADING_CONTENT: @Composable AnimatedVisibilityScope.() -> Unit = { LinearProgressIndicator(Modifier.fillMaxWidth()) }

    // A single-line outlined text field (ComposeBridgeC.textField): label, placeholder, error text and keyboard; the four
    // trailing values are always passed null.
    @Composable
    @JvmStatic
    fun InputField(modifier: Modifier? = null, enabled: Boolean = true, value: String, onValueChange: (String) -> Unit, label: String?,
        placeholder: String?, error: String?, isError: Boolean, keyboard: KeyboardConfig?, onAction: (() -> Unit)? = null,
        p10: Any? = null, p11: Any? = null, p12: Any? = null) {
        textField(modifier ?: Modifier, enabled, value, onValueChange, label, placeholder, error, isError, keyboard, onAction, false)
    }

    // A pick of several names out of options: each option a checked row (checking calls onSelect, unchecking onRemove),
    // the placeholder while there are none, and the error text.
    @Composable
    @JvmStatic
    fun MultiSelectField(modifier: Modifier? = null, selected: List<String>, onSelect: (String) -> Unit, onRemove: (String) -> Unit,
        label: String, options: List<String>, placeholder: String, error: String?, isError: Boolean) {
        Column(modifier ?: Modifier) {
            Text(label, style = MaterialTheme.typography.labelLarge)
            if (options.isEmpty()) Text(placeholder)
            options.forEach { name ->
                val checked = name in selected
                Row(Modifier.clickable { if (checked) onRemove(name) else onSelect(name) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked, null)
                    Text(name)
                }
            }
            if (error != null) Text(error, color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
        }
    }
}
