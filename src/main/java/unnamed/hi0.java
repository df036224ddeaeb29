/*
 * Captures every argument of one CheckboxRow call so Compose can call the row again when it
 * restarts that scope. These are the checked flag, label, change callback, modifier, enabled flag,
 * text style, whole-row-clickable flag and both masks. invoke forwards them in the same order,
 * with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The checkbox row's restart lambda: CheckboxRow again with its arguments.
public final class hi0 implements Function2<Object, Object, Object> {
    private final boolean checked;
    private final String label;
    private final Function1 onCheckedChange;
    private final Modifier modifier;
    private final boolean enabled;
    private final TextStyle style;
    private final boolean wholeRowClickable;
    private final int changed;
    private final int defaults;

    public hi0(boolean checked, String label, Function1 onCheckedChange, Modifier modifier, boolean enabled, TextStyle style,
            boolean wholeRowClickable, int changed, int defaults) {
        this.checked = checked;
        this.label = label;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.wholeRowClickable = wholeRowClickable;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The changed mask gets bit 0 set before ChangedFlags.update. The defaults mask is
        // forwarded untouched, so the replayed call sees the same defaults mask as the first call.
        CheckboxRowPieces.CheckboxRow(checked, label, onCheckedChange, modifier, enabled, style, wholeRowClickable, (Composer) composer,
                ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
