package unnamed;

import androidx.compose.ui.graphics.TransformOriginKt;

// Default layer values: origin is TransformOrigin.Center as its packed long.
public final class LayerDefaults {
    public static final long origin = TransformOriginKt.TransformOrigin(0.5f, 0.5f);

    private LayerDefaults() {
    }
}
