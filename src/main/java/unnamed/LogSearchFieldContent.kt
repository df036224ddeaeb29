/*
 * A search field inside an exposed dropdown box. invoke passes the box scope, composer and change
 * flags straight to the stored content lambda. The lambda reads the current TextFieldValue from
 * textField, writes a new one on each edit, and reports each edit and each picked tag to onEvent
 * as LogsSearchChanged. Whether the menu shows follows only expanded, since its dismiss request
 * does nothing.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.halim.shelfdroid.R

// The logs' search field (the content of LogSearchField's dropdown box): the text searched, with the log tags that
// match it offered in a menu while the keyboard shows; each edit or picked tag is the new search.
class LogSearchFieldContent(private val onEvent: Function1<Any?, Any?>, private val expanded: Boolean, private val textField: MutableState<Any?>,
    private val state: LogsUiState, private val matches: List<*>) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    private val content: @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
        val value = textField.value as TextFieldValue
        OutlinedTextField(value.text, { text ->
            textField.value = TextFieldValue(4, TextRanges.of(text.length, text.length), text)
            // Each edit first replaces textField with the new text and a collapsed selection at
            // its end, so "abc" gives the range 3 to 3. It then sends the text as the new search.
            onEvent(LogsSearchChanged(text))
        }, Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable).fillMaxWidth(),
            label = { SettingsLabelRenderer(9).invoke(currentComposer, 0) }, singleLine = true)
        ExposedDropdownMenu(expanded, { }) {
            // A picked tag is sent through onEvent as its toString text, and textField is not
            // written here.
            matches.forEach { tag ->
                DropdownMenuItem({ Text(tag.toString()) }, { onEvent(LogsSearchChanged(tag.toString())) })
            }
        }
    }

    /**
     * The cast throws ClassCastException if content is not a ComposableLambda at runtime.
     */
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
