/*
 * Two-argument callback whose mode picks the behaviour. Mode 0 re-invokes rx3.N with the stored
 * number. Modes 1, 2 and any other value turn a packed size into a packed offset using the stored
 * alignment object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ProcessingLambda implements Callback2 {
    public final byte mode;
    public final Object target;

    public ProcessingLambda(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The changed argument is ignored, and this constructor always sets mode 0.
     */
    public ProcessingLambda(Number target, int changed) {
        this.mode = 0;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Number number = (Number) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                rx3.N(number, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                HorizontalAlignmentBias horizontalAlignmentBias = (HorizontalAlignmentBias) target;
                uw2 size = (uw2) obj;
                x23 layoutDirection = (x23) obj2;
                // The width is the high 32 bits of size.a, and the horizontal result is shifted
                // back into the high half, leaving the low half 0. For example, with size.a =
                // (100L << 32) | 50, the bias sees 100.
                long offset = (long) horizontalAlignmentBias.a(0, (int) (size.a >> 32), layoutDirection) << 32;
                return new mw2(offset);
            }
            case 2: {
                VerticalBias verticalBias = (VerticalBias) target;
                uw2 size = (uw2) obj;
                x23 layoutDirection = (x23) obj2;
                // The height is the low 32 bits, and the result is masked so a negative value
                // cannot fill the high half. layoutDirection is not used in this mode.
                long offset = verticalBias.computeOffset(0, (int) (size.a & 4294967295L)) & 4294967295L;
                return new mw2(offset);
            }
            default: {
                q8 alignment = (q8) target;
                uw2 size = (uw2) obj;
                x23 layoutDirection = (x23) obj2;
                long offset = alignment.a(0L, size.a, layoutDirection);
                return new mw2(offset);
            }
        }
    }
}
