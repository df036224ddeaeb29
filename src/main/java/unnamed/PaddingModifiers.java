package unnamed;

import androidx.compose.ui.Modifier;

// padding(horizontal, vertical) (androidx.compose.foundation.layout.PaddingKt) as callers reach it through this
// renamed holder.
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    // A set mask bit means 0.dp.
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeBridgeK.padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }
}
