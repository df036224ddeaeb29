package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.halim.shelfdroid.R

// The availability dropdown's content (g6): the selected option's label in a read-only field, and below it, while
// expanded, a menu item per option (inline: a Popup's location polling never lets the test host's looper idle).
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun availabilityMenu(scope: ExposedDropdownMenuBoxScope, labels: Map<*, *>, selected: Any?, expanded: MutableState<Boolean>,
    options: List<*>, onSelected: (Any?) -> Unit) = with(scope) {
    Column {
        OutlinedTextField(value = labels[selected]?.toString() ?: "", onValueChange = {}, readOnly = true,
            label = { EditActionComposable(12).invoke(currentComposer, 0) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, true))
        if (expanded.value) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(labels[option].toString()) }, onClick = { expanded.value = false; onSelected(option) })
            }
        }
    }
}

// The Save label of the sheet's buttons (ComposeDsl.SAVE_LABEL; its CANCEL_LABEL is the match review's).
val saveLabel: @Composable (Any?) -> Unit = { Text(stringResource(R.string.accadmin_save)) }
