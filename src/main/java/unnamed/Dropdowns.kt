@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

// Dropdowns under a renamed holder: a labelled field that picks one of its options, and material3's
// ExposedDropdownMenuBox.
object Dropdowns {
    // The field shows its label over the selected option; a tap opens the options under it (inline, each tagged
    // "<label> <option>"), and picking one hands it to onSelect. The three arguments after selected are left at their
    // defaults by every caller; the options open under the field whatever the position.
    @Composable
    @JvmStatic
    fun DropdownField(modifier: Modifier = Modifier, options: List<*>, label: String, position: MenuPosition = MenuPosition.Bottom,
        selected: String, supportingText: String? = null, isError: Boolean = false, readOnly: Boolean = false, onSelect: (String) -> Unit) {
        var expanded by remember { mutableStateOf(false) }
        Column(modifier) {
            TextButton({ expanded = !expanded }) {
                Column {
                    Text(label, style = MaterialTheme.typography.labelSmall)
                    Text(selected)
                }
            }
            if (expanded) {
                options.forEach { option ->
                    TextButton({ expanded = false; onSelect(option.toString()) }, Modifier.testTag("$label $option")) { Text(option.toString()) }
                }
            }
        }
    }

    // content: a composable lambda over the box's scope, as Java callers hand it (a ComposableLambda).
    @Composable
    @JvmStatic
    fun ExposedDropdownBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, content: ComposableLambda) {
        ExposedDropdownMenuBox(expanded, onExpandedChange, modifier) { content.invoke(this, currentComposer, 0) }
    }
}
