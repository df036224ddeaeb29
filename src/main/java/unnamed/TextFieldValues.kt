@file:JvmName("TextFieldValues")

package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// compose TextFieldValue for Java callers (its constructors take the packed selection, so they are synthetic there).
fun textFieldValue(text: String, selection: Long): TextFieldValue =
    TextFieldValue(text, TextRange((selection ushr 32).toInt(), selection.toInt()))
