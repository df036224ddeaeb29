package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

// The app's text colours' composition local under the name the schedule editor reads it by.
public final class PaletteKey {
    public static final ProvidableCompositionLocal local = PaletteLocals.localPalette;

    private PaletteKey() {
    }
}
