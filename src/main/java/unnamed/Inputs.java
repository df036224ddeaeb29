/*
 * Two text-field entry points that both forward to ComposeBridgeC.textField with zero changed
 * flags. textInput passes its value, label, placeholder, error state and keyboard settings
 * straight through. passwordInput sends no placeholder or error and sets the final flag to true.
 * The trailing Object parameters and the changed arguments are not passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The app's text fields (ComposeBridgeC.textField): a plain one and a password one.
public final class Inputs {
    private Inputs() {
    }

    public static void textInput(Modifier modifier, boolean enabled, String value, Function1 onValueChange, String label,
            String placeholder, String error, boolean isError, KeyboardConfig keyboard, Object p0, Object p1,
            Function0 onAction, Object p2, Composer composer, int changed, int changed1, int mask) {
        ComposeBridgeC.textField(modifier, enabled, value, onValueChange, label, placeholder, error, isError, keyboard,
                onAction, false, composer, 0, 0);
    }

    // Bit 1 of the mask: enabled takes its default, true.
    public static void passwordInput(Modifier modifier, boolean enabled, boolean p0, String value, Function1 onValueChange,
            String label, KeyboardConfig keyboard, Function0 onAction, Object p1, Object p2, Object p3, Object p4,
            Composer composer, int changed, int mask) {
        // When bit 1 of the mask is set, enabled is true whatever was passed. For example, mask 2
        // with enabled false still gives an enabled field.
        ComposeBridgeC.textField(modifier, (mask & 2) != 0 || enabled, value, onValueChange, label, null, null, false,
                keyboard, onAction, true, composer, 0, 0);
    }
}
