package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.android.LayoutCompat_androidKt;
import android.text.Layout;

// The PaddingKt and ComposableLambdaKt members that callers reach through this renamed holder.
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return ComposeBridgeK.padding(modifier, all);
    }

    // padding(horizontal, vertical); a set mask bit means 0.dp.
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    // padding(start, top, end, bottom); a set mask bit means 0.dp.
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    // The text layout's line at an offset; on a line boundary, upstream picks the line before.
    public static int lineForOffset(Layout layout, int offset, boolean upstream) {
        return LayoutCompat_androidKt.getLineForOffset(layout, offset, upstream);
    }
}
