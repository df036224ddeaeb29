/*
 * Re-invokes one of two two-argument composables when Compose restarts their scope, holding the
 * original arguments and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambdas of two-argument composables: kind 1 simpleBox, kind 17 dateRangeSummary.
public final class PairArgLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public PairArgLambda(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Setting the lowest bit of changed marks the restarted call as forced. updateChangedFlags
        // then turns the stored flags into ones valid for the new call.
        int restart = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Kind 1 runs simpleBox, and every other kind runs dateRangeSummary. first and second must
        // have the types that the chosen branch casts them to.
        if (kind == 1) {
            ComposeHelpers.simpleBox((Modifier) first, (Callback2) second, (Composer) composer, restart);
        } else {
            ComposeHelpers.dateRangeSummary((Long) first, (Long) second, (Composer) composer, restart);
        }
        return Unit.INSTANCE;
    }
}
