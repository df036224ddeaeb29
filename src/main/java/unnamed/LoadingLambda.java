/*
 * Draws a progress indicator as a composable body that takes the composer and change flags. When
 * the flags' low two bits read 2 and the composer reports skipping, it jumps to the group's end
 * instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The loading overlay's content: a progress indicator.
public final class LoadingLambda implements Function2<Object, Object, Object> {
    public final byte kind;

    public LoadingLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer cs = (Composer) composer;
        if ((((Integer) changed).intValue() & 3) == 2 && cs.getSkipping()) {
            cs.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComposeBridgeC.progressIndicator(cs, 0);
        return Unit.INSTANCE;
    }
}
