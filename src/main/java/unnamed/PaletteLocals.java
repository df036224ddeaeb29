package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

// The CompositionLocal of the app's Palette (the light one unless a theme provides another).
public final class PaletteLocals {
    public static final ProvidableCompositionLocal localPalette = CompositionLocalKt.staticCompositionLocalOf(
            () -> Palette.LIGHT);

    private PaletteLocals() {
    }
}
