/*
 * Wraps another BringIntoViewSpec and adjusts its inputs by an offset read from a ComposerRef on
 * every call. calculateScrollDistance shrinks the extent by that offset. Depending on layout
 * direction and the mirrored flag, it also moves the position back by the offset before
 * delegating.
 */
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.ui.unit.LayoutDirection;

public final class DirectionalOffsetMapper implements BringIntoViewSpec {
    public final ComposerRef offsetProvider;
    public final boolean mirrored;
    public final LayoutDirection layoutDirection;
    public final boolean ignoreDirection;
    public final BringIntoViewSpec delegate;

    public DirectionalOffsetMapper(ComposerRef composerRef, boolean mirrored, LayoutDirection layoutDirection, boolean ignoreDirection, BringIntoViewSpec offsetMapper) {
        this.offsetProvider = composerRef;
        this.mirrored = mirrored;
        this.layoutDirection = layoutDirection;
        this.ignoreDirection = ignoreDirection;
        this.delegate = offsetMapper;
    }

    @Override
    public final float calculateScrollDistance(float position, float anchor, float extent) {
        // The offset is read again on each call, and the Number is truncated to an int, so 12.7
        // becomes 12.
        float intValue = ((Number) this.offsetProvider.invoke()).intValue();
        boolean rtl = this.layoutDirection == LayoutDirection.Rtl;
        if (this.ignoreDirection) {
            rtl = false;
        }
        // Example: offset 10 in LTR with mirrored false gives rtl false, so position 50 becomes
        // 40; with mirrored true it stays 50. Extent 300 becomes 290 either way.
        if (this.mirrored == rtl) {
            position -= intValue;
        }
        return this.delegate.calculateScrollDistance(position, anchor, extent - intValue);
    }
}
