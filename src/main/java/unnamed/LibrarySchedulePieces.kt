@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

// The library form's scan schedule pieces that LibraryScheduleKt builds on.
object LibrarySchedulePieces {
    // The interval box's content (IntervalMenuContent): the chosen interval in a read-only field, and under it while
    // open an item per interval (inline: a Popup's location polling never lets the test host's looper idle).
    @JvmStatic
    @Composable
    fun intervalMenu(scope: ExposedDropdownMenuBoxScope, schedule: ScheduleConfig, expanded: MutableState<Any?>, onChange: Action) = with(scope) {
        val open = expanded.value == true
        Column {
            OutlinedTextField(LibraryScheduleKt.intervalLabel(schedule.simpleConfig.intervalType, currentComposer), {},
                Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, true), readOnly = true,
                label = { SettingsLabelRenderer(4).invoke(currentComposer, 0) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(open) })
            if (open) {
                IntervalType.entries.forEach { type ->
                    DropdownMenuItem({ Text(LibraryScheduleKt.intervalLabel(type, currentComposer)) },
                        { expanded.value = false; onChange.invoke(SetIntervalRequest(type)) })
                }
            }
        }
    }
}

// A settings row's switch (SettingsRows, R8-merged holder): the title, and the switch described so; a tap on the row
// switches it.
object SettingsRows {
    @JvmStatic
    @Composable
    fun switchRow(modifier: Modifier? = Modifier, title: String, checked: Boolean, description: String?, enabled: Boolean = true,
        onCheckedChange: Action) {
        Row((modifier ?: Modifier).fillMaxWidth().toggleable(checked, enabled) { onCheckedChange.invoke(it) }) {
            Text(title, Modifier.weight(1f).padding(end = 8.dp))
            Switch(checked, null, Modifier.semantics { description?.let { contentDescription = it } }, enabled = enabled)
        }
    }
}
