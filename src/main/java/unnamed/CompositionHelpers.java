package unnamed;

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
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}
