/*
 * Forwards one call to TextFields.outlinedField with every argument unchanged and in the same
 * order, so callers get a material3 outlined text field through this holder. The trailing
 * composer, changed, changed1 and mask parameters are Compose's own bookkeeping. They must be
 * passed through exactly as the caller received them.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// material3 OutlinedTextField as callers reach it through this renamed holder (see TextFields).
public final class OutlinedFields {
    /**
     * Private, so the holder cannot be instantiated from outside.
     */
    private OutlinedFields() {
    }

    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed,
            int changed1, int mask) {
        // Parameter order here mirrors outlinedField's. Reordering either side without the other
        // would mix up same-typed arguments, such as the five Function2 slots.
        TextFields.outlinedField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
                trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, interactionSource, shape, composer, changed, changed1, mask);
    }
}
