package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Spacer (androidx.compose.foundation.layout.SpacerKt) as callers reach it through this renamed holder.
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    // The gap between the user's listening-stats lines (ComposeContentLambda kind 6): as tall as the dividers beside it.
    public static void spacer(int changed, Composer composer) {
        SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 16.0F), composer, 0);
    }

    // Spacer(modifier.height(height)), then the end of the enclosing node (or replace group) inlined after it.
    public static void spacerThenEnd(Modifier modifier, float height, Composer composer, boolean node) {
        SpacerKt.Spacer(ComposeBridgeK.height(modifier, height), composer, 0);
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
