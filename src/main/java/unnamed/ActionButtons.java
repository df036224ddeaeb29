package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Shape;

// material3 buttons as callers reach them through this renamed holder; the p parameters are always
// defaulted (null, mask bit set): the mask is the real default mask.
public final class ActionButtons {
    private ActionButtons() {
    }

    public static void Button(Function0 onClick, Modifier modifier, boolean enabled,
            Object p0, Object p1, Object p2, Object p3, Object p4, Function3 content, Composer composer,
            int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }

    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled,
            Object p0, Object p1, Object p2, Function3 content, Composer composer,
            int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }

    // The cover image (the mini player's): the app's cover loader in a keyed square of the cover's shape (KeyedCover).
    public static void CoverImage(Modifier modifier, long color, long background, float textSize, String url, String key,
            Shape shape, Composer composer, int changed, int mask) {
        KeyedCoverKt.KeyedCover(modifier, url, key, shape, composer, 0);
    }
}
