/*
 * Function2 that the Compose runtime calls with a composer to run LoginComposables.loginHeader
 * again, passing the three stored arguments cast to header info, callback and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambdas of the login composables; kind 28 recomposes loginHeader with its last arguments.
public final class MultiArgLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final byte kind;

    public MultiArgLambda(Object first, Object second, Object third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The second invoke argument is ignored. The saved flags get their lowest bit set before
        // updateChangedFlags adjusts them for the restarted call.
        LoginComposables.loginHeader((LoginHeaderInfo) first, (Function0) second, (Modifier) third, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
