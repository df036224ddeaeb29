/*
 * Re-invokes orDivider when its recompose scope is invalidated; the stored kind is kept but is not
 * read when invoking.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambdas of parameterless composables; kind 6 recomposes orDivider.
public final class IntRestartLambda implements Function2<Object, Object, Object> {
    public final int changed;
    public final byte kind;

    public IntRestartLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Sets bit 0 on the stored changed flags and passes them through updateChangedFlags before
        // the call; the second invoke argument is not read.
        ComposeHelpers.orDivider(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
