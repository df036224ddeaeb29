/*
 * Records one Checkboxes.toggle call so Compose can replay it when that checkbox's recompose scope
 * is invalidated. invoke casts the composer it receives and reruns toggle with the stored
 * arguments, ignoring the force argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes Checkboxes.toggle with the arguments of its last call.
public final class ToggleRestart implements Function2<Object, Object, Object> {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ToggleColors colors;
    public final int changed;
    /**
     * Replayed unchanged, so parameters the first call left to their defaults stay defaulted on
     * every restart.
     */
    public final int defaults;
    public final byte kind;

    public ToggleRestart(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, ToggleColors colors, int changed, int defaults, byte kind) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Unlike defaults, changed is not reused as is: bit 0 is set to force the replay to
        // recompose, and updateChangedFlags adjusts the remaining bits for a restart.
        Checkboxes.toggle(checked, onCheckedChange, modifier, enabled, colors, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
