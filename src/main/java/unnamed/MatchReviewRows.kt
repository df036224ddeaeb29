@file:JvmName("MatchReviewRows")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.halim.shelfdroid.R

// The rows of the podcast match review (EditItemContent), in their plainest form, as the holders of another build
// name them (rx3.m, q, F, u; xk0.h, i): each row's toggle picks the field to apply; the matched value is
// edited in place where the review hands an edit callback.

/** The review's section header. */
@Composable
fun reviewHeader(modifier: Modifier? = Modifier, text: String) {
    Text(text, modifier ?: Modifier)
}

/** A text in the given packed color. */
@Composable
fun reviewText(modifier: Modifier? = Modifier, text: String?, color: Long, maxLines: Int = Int.MAX_VALUE, overflow: Int = 0) {
    Text(text.orEmpty(), modifier ?: Modifier, Color(color.toULong()), maxLines = maxLines)
}

@Composable
private fun toggleRow(label: String, selected: Boolean, enabled: Boolean, onToggle: nf2) {
    Row(Modifier.toggleable(selected, enabled) { onToggle.a() }) {
        Checkbox(selected, null, enabled = enabled)
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/** The matched cover (rx3.m). */
@Composable
fun coverRow(itemId: String?, cover: String?, selected: Boolean, enabled: Boolean, onToggle: nf2) {
    toggleRow(stringResource(R.string.editing_cover), selected, enabled, onToggle)
    Text(cover.orEmpty())
}

/** A field: the item's value, and the matched one, edited in place (rx3.q). */
@Composable
fun fieldRow(label: String, current: String?, matched: String?, selected: Boolean, enabled: Boolean, onToggle: nf2, onEdit: pf2) {
    toggleRow(label, selected, enabled, onToggle)
    Text(current.orEmpty())
    OutlinedTextField(matched.orEmpty(), { onEdit.b(it) }, enabled = enabled, label = { Text(label) })
}

/** A field shown only (the genres, rx3.F). */
@Composable
fun valuesRow(label: String, current: String?, matched: String?, selected: Boolean, enabled: Boolean, onToggle: nf2) {
    toggleRow(label, selected, enabled, onToggle)
    Text(current.orEmpty())
    Text(matched.orEmpty())
}

/** The explicit flag: the item's and the matched one, switched in place (rx3.u). */
@Composable
fun explicitRow(current: Boolean, matched: Boolean, selected: Boolean, enabled: Boolean, onToggle: nf2, onEdit: pf2) {
    toggleRow(stringResource(R.string.editing_explicit), selected, enabled, onToggle)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(current.toString())
        Switch(matched, { onEdit.b(it) }, enabled = enabled)
    }
}

/** The review's buttons' labels: leave the review (xk0.h), apply it (xk0.i). */
val cancelLabel: @Composable RowScope.() -> Unit = { ComposeContentLambda(0).invoke(this, currentComposer, 0) }
val applyLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editing_apply_match)) }

/** Arrangement.spacedBy of another build: the space in dp (the review's column; the mirror flag and alignment as given). */
class eo(space: Float, rtlMirror: Boolean, alignment: Any?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
