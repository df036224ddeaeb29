package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Spacer(modifier.height(height)) and the end of the enclosing node or group, as callers reach it here.
public final class SpacerHelpers {
    private SpacerHelpers() {
    }

    public static void spacerAndEnd(Modifier modifier, float height, Composer composer, boolean node) {
        Spacers.spacerThenEnd(modifier, height, composer, node);
    }
}
