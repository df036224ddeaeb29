package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

// material3 Icon(Painter) as callers reach it through this renamed holder.
public final class IconView {
    private IconView() {
    }

    public static void show(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        ComposeBridgeK.icon(painter, contentDescription, modifier, tint, mask, composer, 0);
    }
}
