/*
 * Action whose mode picks one of four behaviours over a shared Resolver and MutableState. Modes 0
 * and 2 take a ComposerRef and combine a ComposerStep (variant 18 or 25) with a new ScopedCallback
 * in mode 1 or 3. Modes 1 and 3 resolve a MeasuredItem's width and height to pixels and store them
 * packed into the state. Any value other than 0, 1 or 2 takes the mode-3 path.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ScopedCallback implements Action {

    public final byte mode;
    public final Resolver measureScope$delegate;
    public final MutableState contents$delegate;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState contents$delegate = this.contents$delegate;
        Resolver measureScope$delegate = this.measureScope$delegate;

        ComposerRef composer$delegate;

        switch (this.mode) {
            case 0:
                composer$delegate = (ComposerRef) obj;
                // The inner callback shares this instance's resolver and state, so sizes it
                // computes land in the same MutableState.
                return Flows.combine(new ComposerStep(composer$delegate, (byte) 18), new ScopedCallback(measureScope$delegate, contents$delegate, (byte) 1));
            case 1:
                MeasuredItem item = (MeasuredItem) obj;
                int widthPx = measureScope$delegate.resolve(MeasuredItem.widthOf(item.sizes));
                // Width fills the high 32 bits and height, masked to 32 bits, the low half. Width
                // 100 and height 40 give (100L<<32)|40 = 429496729640. The mask stops a negative
                // height from spreading sign bits into the width half.
                long packedPx = measureScope$delegate.resolve(MeasuredItem.heightOf(item.sizes)) & 0xffffffffL | (long) widthPx << 32;
                contents$delegate.setValue(new PackedSize(packedPx));
                return unit;
            case 2:
                composer$delegate = (ComposerRef) obj;
                return Flows.combine(new ComposerStep(composer$delegate, (byte) 25), new ScopedCallback(measureScope$delegate, contents$delegate, (byte) 3));
            default:
                MeasuredItem sizeItem = (MeasuredItem) obj;
                int width = measureScope$delegate.resolve(MeasuredItem.widthOf(sizeItem.sizes));
                long packed = measureScope$delegate.resolve(MeasuredItem.heightOf(sizeItem.sizes)) & 0xffffffffL | (long) width << 32;
                contents$delegate.setValue(new PackedSize(packed));
                return unit;
        }
    }

    public ScopedCallback(Resolver measureScope$delegate, MutableState contents$delegate, byte mode) {
        this.mode = mode;
        this.measureScope$delegate = measureScope$delegate;
        this.contents$delegate = contents$delegate;
    }
}
