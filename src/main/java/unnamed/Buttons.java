/*
 * Each method forwards its click handler, modifier, enabled flag, content slot, composer and both
 * masks unchanged to a material3 button composable. The p parameters are never read, so what a
 * caller puts there has no effect. Null goes into every style slot of the target call.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// material3 buttons as callers reach them through this renamed holder; the p parameters are always
// defaulted (null, mask bit set): the mask is the real default mask.
public final class Buttons {
    private Buttons() {
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled,
            Object p0, Object p1, Object p2, Object p3, Object p4, Function3 content, Composer composer,
            int changed, int mask) {
        // button and primaryButton make the same call, so both draw the same filled Button.
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }

    public static void primaryButton(Function0 onClick, Modifier modifier, boolean enabled,
            Object p0, Object p1, Object p2, Object p3, Object p4, Function3 content, Composer composer,
            int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled,
            Object p0, Object p1, Object p2, Object p3, Function3 content, Composer composer,
            int changed, int mask) {
        // Takes four ignored p parameters, one fewer than the filled variants, yet still passes
        // six nulls to OutlinedButton.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled,
            Object p0, Object p1, Object p2, Function3 content, Composer composer,
            int changed, int mask) {
        // Takes three ignored p parameters, but TextButton still gets six nulls before its
        // content.
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }
}
