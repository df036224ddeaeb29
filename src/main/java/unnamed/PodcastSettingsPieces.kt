package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import dev.halim.shelfdroid.R

// The add-podcast content's pieces (PodcastSettingsContent) under another build's names.

// A modifier of that build: one that adds another (d, Modifier.then).
class b82(inner: Modifier) : Modifier by inner {
    fun d(other: Modifier): Modifier = then(other)
}

// A text field's value (TextFieldValue) as that build's default constructor makes it: the text, the cursor at its start.
class eu6(@JvmField val value: TextFieldValue) {
    constructor(mask: Int, selection: Long, text: String?) : this(TextFieldValue(text.orEmpty()))
}

// An outlined text field (d): its value, label and keyboard; the keyboard's action calls onNext. Minimum lines above 0
// make it a multi-line field; the trailing content sits at its end.
object ix {
    @JvmStatic
    @Composable
    fun d(modifier: Modifier, value: eu6, onChange: Action, label: String, keyboard: KeyboardOptions, p5: Any?, onNext: ComposerRef,
        p7: Boolean, minLines: Int, trailing: Function2<Composer, Int, Any?>?, p10: Any? = null) {
        OutlinedTextField(value.value, { onChange.invoke(eu6(it)) }, modifier, label = { Text(label) },
            trailingIcon = trailing?.let { content -> { content.invoke(currentComposer, 0) } },
            keyboardOptions = keyboard, keyboardActions = KeyboardActions { onNext.invoke() }, singleLine = minLines == 0,
            minLines = maxOf(minLines, 1))
    }
}

// A switch (b).
object ej7 {
    @JvmStatic
    @Composable
    fun b(checked: Boolean, onCheckedChange: Action, modifier: Modifier? = null, enabled: Boolean = true, colors: Any? = null) {
        Switch(checked, { onCheckedChange.invoke(it) }, modifier ?: Modifier, enabled = enabled)
    }
}

// A text (b); the style arguments are always defaulted here.
object av6 {
    @JvmStatic
    @Composable
    fun b(text: String, modifier: Modifier? = null, color: Long = 0L, fontSize: Long = 0L, fontStyle: Any? = null,
        letterSpacing: Long = 0L, decoration: Any? = null, lineHeight: Long = 0L, overflow: Int = 0, softWrap: Boolean = true,
        maxLines: Int = 0, minLines: Int = 0, style: Any? = null) {
        Text(text, modifier ?: Modifier)
    }
}

// The save button's content (f).
object tx2 {
    @JvmField
    val f: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editing_add_podcast)) }
}

// The section under the fields (l). Its body is not in the tree: here it is the draft's genres, which no other field
// shows and the creation sends, as one comma-separated field that nextFocus focuses (the path field's next); its text
// gives the genres as the feed load's does (split on commas, trimmed, ListHelpers.normalizeTags).
object ha1 {
    @JvmStatic
    @Composable
    fun l(settings: r7, scrollState: ScrollState, nextFocus: FocusRequester, onEvent: Action) {
        var text by remember { mutableStateOf((settings as NewPodcastDraft).genres.orEmpty().joinToString(", ")) }
        OutlinedTextField(text, { text = it; onEvent.invoke(PodcastGenresChange(ListHelpers.normalizeTags(it.split(",").map { g -> g.trim() }))) },
            Modifier.fillMaxWidth().padding(bottom = 8.dp).focusRequester(nextFocus), label = { Text(stringResource(R.string.metaadmin_genres)) })
    }

    // The path field's folder menu (i82): the picked folder, and while open a button per library folder.
    @JvmStatic
    @Composable
    fun folderMenu(settings: r7, onEvent: Action, expanded: MutableState<Any?>) {
        Column {
            TextButton({ expanded.value = expanded.value != true }) { Text(settings.k?.path.orEmpty()) }
            if (expanded.value == true) {
                settings.j.orEmpty().forEach { folder ->
                    folder as Folder
                    TextButton({ expanded.value = false; onEvent.invoke(PodcastFolderPick(folder)) }) { Text(folder.path) }
                }
            }
        }
    }
}

// A field's change (z6): the field's new value kept, and sent by the field's byte (author 0, feed URL 1, description 2,
// language 3, title 4, path 5).
class z6(private val onEvent: Action, private val state: MutableState<Any?>, private val field: Byte) : Action {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return onEvent.invoke(PodcastTextChange(field, (value as eu6).value.text))
    }
}

// A field's keyboard action (y6): the focus moves to the next field.
class y6(private val focusManager: FocusManager, private val field: Byte) : ComposerRef {
    override fun invoke(): Any? = focusManager.moveFocus(FocusDirection.Next)
}

// The auto-download switch's change (d7).
class d7(private val onEvent: Action, private val kind: Byte) : Action {
    override fun invoke(checked: Any?): Any? = onEvent.invoke(PodcastAutoDownload(checked as Boolean))
}

// The save button's click (i6).
class i6(private val onEvent: Action, private val kind: Byte) : ComposerRef {
    override fun invoke(): Any? = onEvent.invoke(PodcastSave)
}

// The content's first effect (j7): the title field takes the focus.
class j7(private val focus: FocusRequester, private val completion: Any?, private val kind: Byte) : Callback2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        focus.requestFocus()
        return Unit
    }
}
