/*
 * A restart lambda kept for a labeled value: when its scope recomposes, it calls
 * ComposeHelpers.labeledValue again with the label and value captured from the last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes a labeled value with the arguments of its last call.
public final class LabelRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public final int changed;
    public final String label;
    public final String value;

    public LabelRestart(byte kind, int changed, String label, String value) {
        this.kind = kind;
        this.changed = changed;
        this.label = label;
        this.value = value;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // changed | 1 sets the force bit, and updateChangedFlags turns the stored flags into ones
        // fit for a restart.
        ComposeHelpers.labeledValue(label, value, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
