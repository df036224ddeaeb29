/*
 * Wraps Material 3 and Compose pieces as plain functions that the rest of the app calls with int
 * codes and callbacks. KeyboardConfig turns int codes and a default mask into KeyboardOptions, and
 * textField uses those together with an action callback such as NextFocusLambda's focus move. The
 * selector keeps one remembered flag (whether it is expanded); the other composables hold no state
 * of their own and report through callbacks.
 */
@file:JvmName("ComposeBridgeC")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** KeyboardOptions(keyboardType, imeAction) by their int values; mask bits 2 and 3 mark them defaulted. */
class KeyboardConfig(val keyboardType: Int, val imeAction: Int, val mask: Int) {
    /**
     * Computed on every read. Mask bit 4 forces KeyboardType.Unspecified and bit 8 forces
     * ImeAction.Unspecified, whatever the index; otherwise the int indexes the lists below. For
     * example, keyboardType 3 with mask 0 gives Number, and an index beyond a list's end throws
     * IndexOutOfBoundsException.
     */
    val options: KeyboardOptions
        get() = KeyboardOptions(
            keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypes[keyboardType],
            imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeActions[imeAction])

    private companion object {
        // List order defines the int codes: 0 is Unspecified, 1 Text, and so on up to 9 Decimal.
        val keyboardTypes = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number,
            KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword,
            KeyboardType.Decimal)
        // The codes run from 0 for None up to 7 for Done.
        val imeActions = listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
            ImeAction.Previous, ImeAction.Next, ImeAction.Done)
    }
}

/** Moves the focus on to the next field (a field's ime action). */
class NextFocusLambda(val focusManager: FocusManager, val kind: Byte) : () -> Unit {
    override fun invoke() {
        focusManager.moveFocus(FocusDirection.Next)
    }
}

/** The app's single-line outlined text field: label, placeholder, error text, keyboard and its action. */
@Composable
fun textField(modifier: Modifier, enabled: Boolean, value: String, onValueChange: (String) -> Unit, label: String?,
    placeholder: String?, error: String?, isError: Boolean, keyboard: KeyboardConfig?, onAction: (() -> Unit)?,
    password: Boolean) {
    // Null label, placeholder or error leaves that slot empty, and isError drives the error
    // colouring independently of the error text. A null keyboard falls back to
    // KeyboardOptions.Default. onAny sends every IME action to onAction, and does nothing when it
    // is null.
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled,
        singleLine = true, isError = isError,
        label = label?.let { { Text(it) } }, placeholder = placeholder?.let { { Text(it) } },
        supportingText = error?.let { { Text(it) } },
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboard?.options ?: KeyboardOptions.Default,
        keyboardActions = KeyboardActions(onAny = { onAction?.invoke() }))
}

/** The app's drop-down selector of one option out of a list (label text of each is its toString). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun optionSelector(modifier: Modifier, options: List<*>, label: String, selected: Any?, onSelect: (Any?) -> Unit,
    enabled: Boolean) {
    var expanded by remember { mutableStateOf(false) }
    // While disabled, expand requests are ignored, so the menu cannot open.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { if (enabled) expanded = it }, modifier = modifier) {
        // A null selection displays the text "null".
        OutlinedTextField(value = selected.toString(), onValueChange = {}, readOnly = true, enabled = enabled,
            label = { Text(label) }, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled))
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Picking an option closes the menu first, then reports the option.
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option.toString()) }, onClick = { expanded = false; onSelect(option) })
            }
        }
    }
}

/** A confirmation dialog: title, text, a confirm button and a cancel button. */
@Composable
fun confirmDialog(visible: Boolean, title: String, text: String, confirmLabel: String, onConfirm: () -> Unit,
    onDismiss: () -> Unit) {
    // When not visible, nothing is composed, so the dialog has no state to reset.
    if (!visible) return
    // Both a dismiss request, such as an outside tap or back, and the cancel button call
    // onDismiss. The cancel label is the platform's android.R.string.cancel.
    AlertDialog(onDismissRequest = onDismiss, title = { Text(title) }, text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } })
}

/** An item with its icon (described by description) and title, tapped for onClick. */
@Composable
fun iconItem(title: String, description: String, icon: Int, onClick: () -> Any?) {
    // The padding comes after clickable, so the touch target and its ripple cover the padded area
    // too.
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), description, Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        Text(title)
    }
}

/** Shows the content over the whole screen while visible (a loading indicator). */
@Composable
fun loadingOverlay(visible: Boolean, content: @Composable () -> Unit) {
    // Fills the screen and centres the content only while visible; otherwise nothing is composed.
    if (visible) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
    }
}

@Composable
fun progressIndicator() {
    CircularProgressIndicator()
}

fun requestFocus(requester: androidx.compose.ui.focus.FocusRequester) {
    requester.requestFocus()
}

/** An underlined SpanStyle in the given packed colour (the login header's links). */
fun underlinedSpan(color: Long): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(color = androidx.compose.ui.graphics.Color(color.toULong()),
        textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline)
