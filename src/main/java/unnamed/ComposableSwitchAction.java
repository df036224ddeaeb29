/*
 * Function2 that, when invoked with a Composer as its first argument, calls one of four
 * ComposableFunctions render variants with the stored body and value; its second argument is
 * ignored. The changed value passed on is the stored one with its lowest bit set, run through
 * Actions.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes one of four composables, chosen by argument, with the stored arguments.
public final class ComposableSwitchAction implements Function2 {
    public final byte argument;
    public final ComposableLambda body;
    public final Function1 value;
    public final int changed;

    public ComposableSwitchAction(ComposableLambda body, Function1 value, int changed, byte byte_) {
        this.argument = byte_;
        this.body = body;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        byte j = this.argument;
        Unit u;
        // Arguments 0, 1 and 2 pick variants 0 to 2; every other byte value, negatives included,
        // falls through to variant 3.
        switch (j) {
            case 0:
                u = Unit.INSTANCE;
                // p1 must be a Composer, or the cast throws ClassCastException.
                ComposableFunctions.renderVariant0(this.body, this.value, (Composer) p1, Actions.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                u = Unit.INSTANCE;
                ComposableFunctions.renderVariant1(this.body, this.value, (Composer) p1, Actions.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                u = Unit.INSTANCE;
                ComposableFunctions.renderVariant2(this.body, this.value, (Composer) p1, Actions.updateChangedFlags(this.changed | 1));
                break;
            default:
                u = Unit.INSTANCE;
                ComposableFunctions.renderVariant3(this.body, this.value, (Composer) p1, Actions.updateChangedFlags(this.changed | 1));
        }
        return u;
    }
}
