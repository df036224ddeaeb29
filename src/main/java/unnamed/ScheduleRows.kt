@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import dev.halim.shelfdroid.R

// The rows of the podcast schedule editor's list (ScheduleItemContent, WeekdayItemContent, the interval menu of
// scheduleDropdown), each handing its edit to the editor's handler as its event.
object ScheduleRows {
    // Save: the schedule checked by the server, then saved (off while saving).
    @JvmStatic
    @Composable
    fun saveRow(state: EditItemUiState, onEvent: pf2) {
        Button({ onEvent.b(SaveAction.INSTANCE) }, Modifier.fillMaxWidth(), enabled = !state.isSaving) {
            Text(stringResource(R.string.editing_save_schedule))
        }
    }

    // The auto-download switch.
    @JvmStatic
    @Composable
    fun enabledRow(state: EditItemUiState, onEvent: pf2) {
        val on = state.schedule.autoDownloadEpisodes
        Row(Modifier.fillMaxWidth().toggleable(on, !state.isSaving) { onEvent.b(UpdateScheduleEnabled(it)) }) {
            Text(stringResource(R.string.auto_download_episodes), Modifier.weight(1f).padding(end = 8.dp))
            Switch(on, null, enabled = !state.isSaving)
        }
    }

    // The episodes to keep (kind 0) or the new episodes to download (kind 1), as typed.
    @JvmStatic
    @Composable
    fun countRow(state: EditItemUiState, onEvent: pf2, kind: Int) {
        val form = state.schedule
        val keep = kind == 0
        OutlinedTextField(if (keep) form.maxEpisodesToKeepInput else form.maxNewEpisodesToDownloadInput,
            { onEvent.b(if (keep) UpdateScheduleMaxEpisodes(it) else UpdateScheduleLimit(it)) }, Modifier.fillMaxWidth(),
            enabled = !state.isSaving, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            label = { Text(stringResource(if (keep) R.string.editing_max_episodes_to_keep else R.string.editing_max_new_episodes)) })
    }

    // The simple schedule's time of day.
    @JvmStatic
    @Composable
    fun timeRow(state: EditItemUiState, onEvent: pf2) {
        val draft = state.simpleScheduleBuilder
        OutlinedTextField(draft.time, { onEvent.b(UpdateScheduleOther(it)) }, Modifier.fillMaxWidth(), enabled = !state.isSaving,
            singleLine = true, isError = StringFormatter.timeOf(draft) == null,
            label = { Text(stringResource(R.string.editing_schedule_time)) })
    }

    // A weekday of the simple schedule's Custom interval, switched on or off.
    @JvmStatic
    @Composable
    fun weekdayRow(state: EditItemUiState, day: Int, onEvent: pf2) {
        val on = day in state.simpleScheduleBuilder.weekdays
        val option = ScheduleEditorComposables.WEEKDAY_OPTIONS.map { it as WeekdayOption }.first { it.day == day }
        Row(Modifier.fillMaxWidth().toggleable(on, !state.isSaving) { onEvent.b(UpdateScheduleMaxNew(day)) }) {
            Checkbox(on, null, enabled = !state.isSaving)
            Text(stringResource(option.labelRes), Modifier.padding(start = 8.dp))
        }
    }

    // The interval menu (scheduleDropdown's box): the chosen interval in a read-only field, and under it while open
    // an item per interval (inline: a Popup's location polling never lets the test host's looper idle).
    @JvmStatic
    @Composable
    fun intervalMenu(scope: ExposedDropdownMenuBoxScope, state: EditItemUiState, expanded: MutableState<Any?>, onAction: Action) = with(scope) {
        val open = expanded.value == true
        Column {
            OutlinedTextField(ScheduleEditorComposables.intervalLabel(state.simpleScheduleBuilder.frequency, currentComposer), {},
                Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, !state.isSaving), readOnly = true,
                label = { Text(stringResource(R.string.editing_schedule_interval)) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(open) })
            if (open) {
                ScheduleFrequency.entries.forEach { option ->
                    DropdownMenuItem({ Text(ScheduleEditorComposables.intervalLabel(option, currentComposer)) },
                        { expanded.value = false; onAction.invoke(UpdateScheduleSomething(option.ordinal)) })
                }
            }
        }
    }
}
