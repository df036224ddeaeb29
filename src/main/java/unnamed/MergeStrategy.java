/*
 * Two fixed two-argument lambdas chosen by kind. ANIMATED returns a spring spec from
 * ComposeKit.springSpec whatever its PackedPoint arguments are. EXIT_MATCH returns whether both
 * EnterExitState values are PostExit.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;

import kotlin.jvm.internal.Lambda;

public final class MergeStrategy extends Lambda implements Callback2 {
    public static final MergeStrategy ANIMATED = new MergeStrategy(2, (byte) 0);
    public static final MergeStrategy EXIT_MATCH = new MergeStrategy(2, (byte) 1);
    public final byte kind;

    public MergeStrategy(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind other than 0 takes the EnterExitState branch.
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                long firstValue = ((PackedPoint) first).packed;
                long secondValue = ((PackedPoint) second).packed;
                MotionSpec defaultSpec = MotionDefaults.DEFAULT;
                // The returned spec does not depend on the two points passed in.
                return ComposeKit.springSpec(0.0F, 400.0F, new PackedPoint(4294967297L), 1);
            }
            default: {
                EnterExitState from = (EnterExitState) first;
                EnterExitState to = (EnterExitState) second;
                return from == to && to == EnterExitState.PostExit;
            }
        }
    }
}
