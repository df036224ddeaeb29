/*
 * Composable lambda that captures a variant byte and several slot lambdas and forwards them all to
 * LazyLayoutHelper.emit when the composer decides the body should run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LazyLayoutLambda implements Callback2 {
    public final byte variant;
    public final Callback2 firstSlot;
    public final ComposableLambda modifier;
    public final Callback2 secondSlot;
    public final Callback2 thirdSlot;
    public final ScrollRef scrollRef;
    public final Callback2 fourthSlot;

    public LazyLayoutLambda(int variant, Callback2 firstSlot, ComposableLambda modifier, Callback2 secondSlot, Callback2 thirdSlot, ScrollRef scrollRef, Callback2 fourthSlot) {
        this.variant = (byte) variant;
        this.firstSlot = firstSlot;
        this.modifier = modifier;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.scrollRef = scrollRef;
        this.fourthSlot = fourthSlot;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerScope = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The first argument is true unless the low two bits of changed are exactly 2. For
        // example, 6 (binary 110) gives 2 and allows skipping, while 5 gives 1 and runs. changed &
        // 1 is passed as the second flag.
        if (composerScope.shouldExecute((changed & 3) != 2, changed & 1)) {
            Callback2 fourthSlot = this.fourthSlot;
            LazyLayoutHelper.emit(this.variant, this.firstSlot, this.modifier, this.secondSlot, this.thirdSlot, this.scrollRef, fourthSlot, composerScope, 0);
        } else {
            // Skipping jumps to the end of the current group so the composition structure stays
            // intact without calling emit.
            composerScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
