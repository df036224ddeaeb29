package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// material3 TextButton with a shape as callers reach it through this renamed holder; the p parameters are
// always defaulted (null, mask bit set): the mask is the real default mask.
public final class Chips {
    private Chips() {
    }

    public static void chip(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object p0, Object p1,
            Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, null, null, null, null, null, content, composer, changed, mask);
    }
}
