/*
 * Builds the shared fill modifiers once at full fraction and offers size helpers that forward to
 * ComposeBridgeK or SizeKt, turning a mask argument into default values before the call.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

// The androidx.compose.foundation.layout.SizeKt members that callers reach through this renamed holder.
public final class SizeModifiers {
    public static final Modifier FILL_MAX_WIDTH = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
    public static final Modifier FILL_MAX_HEIGHT = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
    public static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    /**
     * These three names alias the constants above, so fillWidth and fillMaxWidth are the same
     * instance as FILL_MAX_WIDTH.
     */
    public static final Modifier fillWidth = FILL_MAX_WIDTH;
    public static final Modifier fillMaxWidth = FILL_MAX_WIDTH;
    public static final Modifier fillMaxSize = FILL_MAX_SIZE;

    private SizeModifiers() {
    }

    public static Modifier height(Modifier modifier, float height) {
        return ComposeBridgeK.height(modifier, height);
    }

    public static Modifier size(Modifier modifier, float size) {
        return ComposeBridgeK.size(modifier, size);
    }

    // wrapContentSize(align, unbounded = false); mask bit 0 means Alignment.Center.
    public static Modifier wrapContentSize(Modifier modifier, Alignment align, int mask) {
        // Only bit 0 is read, and the align argument is ignored when it is set.
        return SizeKt.wrapContentSize(modifier, (mask & 1) != 0 ? Alignment.Companion.getCenter() : align, false);
    }

    // sizeIn without maxHeight (always the default); a set mask bit means Dp.Unspecified.
    public static Modifier sizeIn(Modifier modifier, float minWidth, float minHeight, float maxWidth, int mask) {
        // Mask bits 1, 2 and 4 stand for minWidth, minHeight and maxWidth, so mask 5 keeps only
        // minHeight; the last argument is always NaN.
        return ComposeBridgeK.sizeIn(modifier, (mask & 1) != 0 ? Float.NaN : minWidth,
                (mask & 2) != 0 ? Float.NaN : minHeight, (mask & 4) != 0 ? Float.NaN : maxWidth, Float.NaN);
    }
}
