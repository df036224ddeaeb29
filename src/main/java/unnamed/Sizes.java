/*
 * Reuses the fill constants of SizeModifiers and forwards height, size and height bounds to
 * ComposeBridgeK.
 */
package unnamed;

import androidx.compose.ui.Modifier;

// The androidx.compose.foundation.layout.SizeKt members that callers reach through this renamed holder.
public final class Sizes {
    public static final Modifier FILL_MAX_WIDTH = SizeModifiers.FILL_MAX_WIDTH;
    public static final Modifier FILL_MAX_SIZE = SizeModifiers.FILL_MAX_SIZE;
    /**
     * fill is the same instance as FILL_MAX_SIZE.
     */
    public static final Modifier fill = SizeModifiers.FILL_MAX_SIZE;

    private Sizes() {
    }

    public static Modifier height(Modifier modifier, float height) {
        return ComposeBridgeK.height(modifier, height);
    }

    public static Modifier size(Modifier modifier, float width, float height) {
        return ComposeBridgeK.size(modifier, width, height);
    }

    // heightIn(min, max); a set mask bit means Dp.Unspecified.
    public static Modifier bounded(Modifier modifier, float min, float max, int mask) {
        // Bit 1 stands for min and bit 2 for max, so mask 2 keeps min and passes max as NaN.
        return ComposeBridgeK.heightIn(modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }
}
