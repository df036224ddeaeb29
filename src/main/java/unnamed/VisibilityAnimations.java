/*
 * Adapts a plain call into the AnimatedVisibility form that takes a defaults bitmask, mapping each
 * null optional argument to its bit.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** AnimatedVisibility(visible, ...) with null arguments taking their defaults; changed flags are passed as unknown. */
public final class VisibilityAnimations {
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed) {
        // Argument i sets bit 1 << i; for example, a null modifier and a null label give 2 | 16 =
        // 18, so those two take their defaults.
        int defaults = (modifier == null ? 2 : 0) | (enter == null ? 4 : 0) | (exit == null ? 8 : 0) | (label == null ? 16 : 0);
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, 0, defaults);
    }

    /**
     * The short form leaves all four optional arguments null, so the mask is 30.
     */
    public static void AnimatedVisibility(boolean visible, Function3 content, Composer composer, int changed) {
        animatedVisibility(visible, null, null, null, null, content, composer, changed);
    }
}
