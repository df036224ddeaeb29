package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.halim.shelfdroid.R

// The names that RssFeedSettingsContent (the RSS feed sheet's column) uses, written from it.

// The feed shown: its URL (for a feed not yet open, the address it will have), the text of the open feed's read-only
// field (its URL), whether some episodes lack a publish date, and whether the open/close action shows.
class FeedInfo(
    @JvmField val url: String,
    @JvmField val description: String,
    @JvmField val pubDateWarning: Boolean,
    @JvmField val showActions: Boolean,
)

// The open feed's owner and indexing choice (the feed's meta).
data class FeedOwner(@JvmField val name: String?, @JvmField val email: String?, @JvmField val preventIndexing: Boolean)

// A field's or checkbox's change handler: sets the state it holds to the new value (kinds 24 to 27: the sheet's
// prevent-indexing, owner name, owner email and URL).
class StateUpdater(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

// The change handler of a read-only field: nothing to change.
class ResetHandler(@JvmField val kind: Byte) : Action {
    override fun invoke(value: Any?): Any? = Unit
}

// The sheet's action: for a feed not yet open, opens it with the entered slug, owner and indexing choice (onOpen);
// for an open feed, closes it (onClose with the feed's id, feedLink). The item's id (itemId) and the selection are
// the sheet's captured values; the book's sheet selects nothing.
class SaveFeedAction(
    @JvmField val generatedFeed: Boolean,
    @JvmField val onOpen: Action,
    @JvmField val itemId: String,
    @JvmField val feedLink: String,
    @JvmField val onClose: Action,
    @JvmField val feedUrl: MutableState<Any?>,
    @JvmField val preventIndexing: MutableState<Any?>,
    @JvmField val ownerName: MutableState<Any?>,
    @JvmField val ownerEmail: MutableState<Any?>,
    @JvmField val selectedItems: MutableState<Any?>,
) : ComposerRef {
    override fun invoke(): Any? {
        if (generatedFeed) {
            onOpen.invoke(RssFeedOptions((feedUrl.value as String).trim(), ownerName.value as String?, ownerEmail.value as String?,
                preventIndexing.value as Boolean))
        } else {
            onClose.invoke(feedLink)
        }
        return Unit
    }
}

// The composables of the sheet's slots (DirectorySlot, SaveButtonLabel).
object RssFeedSlots {
    // The open feed's copy button: hands the feed to onCopy.
    @JvmStatic
    @Composable
    fun copyButton(onCopy: Action, feedInfo: FeedInfo) {
        val label = stringResource(R.string.copy_rss_url)
        IconButton(onClick = { onCopy.invoke(feedInfo) }, modifier = Modifier.testTag(label)) {
            EditActionComposable(22).invoke(currentComposer, 0)
        }
    }

    // The action button's label: open a feed not yet open, close an open one.
    @JvmStatic
    @Composable
    fun actionLabel(generatedFeed: Boolean) {
        Text(stringResource(if (generatedFeed) R.string.rss_open_feed else R.string.rss_close_feed))
    }
}

// A checkbox with its label, in a row: the tree's CheckboxRow (its text style and whole-row click left at their defaults).
object CheckboxRows {
    @JvmStatic
    @Composable
    fun checkboxRow(checked: Boolean, label: String, enabled: Boolean, onChange: Action) {
        CheckboxRowPieces.CheckboxRow(checked, label, onChange, Modifier, enabled, null, false, currentComposer, 0, 0x60)
    }
}
