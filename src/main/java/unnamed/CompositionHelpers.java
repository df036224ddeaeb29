/*
 * Wraps two Compose helpers: currentParent remembers the calling composition's context, and
 * windowPadding pads a modifier by window insets, with a shortcut for the safeDrawing marker.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Modifier;

// rememberCompositionContext and Modifier.windowInsetsPadding under a renamed holder.
public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    public static CompositionContext currentParent(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    public static Modifier windowPadding(Modifier modifier, WindowInsets insets) {
        // The check is by reference, so only the safeDrawing instance itself picks
        // safeDrawingPadding; any other zero-inset object goes to windowInsetsPadding and pads by
        // nothing.
        return insets == safeDrawing ? WindowInsetsPadding_androidKt.safeDrawingPadding(modifier)
                : WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }

    // WindowInsets.safeDrawing stands here as a marker that windowPadding turns into safeDrawingPadding.
    public static final WindowInsets safeDrawing = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
}
