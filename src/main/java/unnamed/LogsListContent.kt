package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The logs list's content (kind 15 of the other build's lambda): the level filters and search at the foot of the
// reversed list, above them the log entries shown (the lines at or above the filter level holding the search text,
// under their hours' headers), newest first.
class LogsListContent(private val state: LogsUiState, private val onEvent: Function1<Any?, Any?>, kind: Byte) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item { LogsPieces.LogLevelFilters(Modifier, state, onEvent, currentComposer, 0, 0) }
        val shown = state.shownLogs().asReversed()
        scope.items(shown.size) { index ->
            when (val entry = shown[index]) {
                is HourHeader -> Text(entry.label, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleSmall)
                is LogLine -> Text(listOfNotNull(entry.time, KotlinUtils.capitalize(entry.level.name), entry.message).joinToString("  "),
                    Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
