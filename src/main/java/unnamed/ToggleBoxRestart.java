/*
 * Holds every argument of one Checkboxes.toggleBox call so Compose can rerun it as a restart
 * lambda when that box's scope is invalidated. invoke ignores the flags Compose passes and replays
 * the stored arguments with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes a toggle box with the arguments of its last call.
public final class ToggleBoxRestart implements Function2<Composer, Integer, Unit> {
    public final ToggleState state;
    public final Function0 onClick;
    public final StrokeStyle checkStroke;
    public final StrokeStyle borderStroke;
    public final Modifier modifier;
    public final boolean enabled;
    public final ToggleColors colors;
    /**
     * The changed flags of the recorded call, replayed with an adjustment rather than as is.
     */
    public final int changed;

    public ToggleBoxRestart(ToggleState state, Function0 onClick, StrokeStyle checkStroke, StrokeStyle borderStroke,
            Modifier modifier, boolean enabled, ToggleColors colors, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.checkStroke = checkStroke;
        this.borderStroke = borderStroke;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // updateChangedFlags adjusts the recorded flags for a restart, and | 1 sets the force bit
        // so the box recomposes even when none of its stored arguments differ.
        Checkboxes.toggleBox(state, onClick, checkStroke, borderStroke, modifier, enabled, colors, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
