/*
 * Gives the schedule editor an OutlinedTextField entry point that takes the keyboard as a
 * KeyboardConfig rather than KeyboardOptions. It adds no behaviour of its own and forwards every
 * argument to TextFields.outlinedField.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// material3's OutlinedTextField under the name the schedule editor calls it by (TextFields' field), the keyboard as
// the app's KeyboardConfig.
public final class TextFieldComponents {
    private TextFieldComponents() {
    }

    public static void OutlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardConfig keyboard, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed,
            int changed1, int mask) {
        // keyboard is statically a KeyboardConfig, so this call resolves to the outlinedField
        // overload that converts it through getOptions. Any other argument reaches material3
        // unchanged.
        TextFields.outlinedField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
                trailingIcon, supportingText, isError, visualTransformation, keyboard, keyboardActions, singleLine, maxLines,
                minLines, interactionSource, shape, composer, changed, changed1, mask);
    }
}
