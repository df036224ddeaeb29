@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The app's choice of one option out of a few (R8-merged holder; its Compose part): material3's segmented buttons.
object ValueFactory2 {
    // A segmented button per option, the selected one marked, each labelled by labelOf (else the option's text); a
    // tap hands the option to onSelect. The label over the row is left out by every caller.
    @JvmStatic
    @Composable
    fun segmentedControl(modifier: Modifier? = Modifier, options: List<*>, label: String? = null, selected: Any?, onSelect: Action,
        readOnly: Boolean = false, labelOf: Action? = null) {
        SingleChoiceSegmentedButtonRow(modifier ?: Modifier) {
            options.forEachIndexed { index, option ->
                SegmentedButton(option == selected, { onSelect.invoke(option) }, SegmentedButtonDefaults.itemShape(index, options.size),
                    enabled = !readOnly) {
                    Text((labelOf?.invoke(option) ?: option).toString())
                }
            }
        }
    }

    // The same choice among options that are not texts (the library form's schedule modes), labelled by labelOf.
    @JvmStatic
    @Composable
    fun chooser(modifier: Modifier? = Modifier, options: List<*>, label: String? = null, selected: Any?, onSelect: Action,
        readOnly: Boolean = false, labelOf: Action? = null) = segmentedControl(modifier, options, label, selected, onSelect, readOnly, labelOf)
}
