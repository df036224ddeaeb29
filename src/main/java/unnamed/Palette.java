/*
 * Extends ColorPalette with four text colours stored as packed Compose colour longs, and passes
 * the accent up to the superclass.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

// The app's extra text colours (packed Compose colours), read through PaletteLocals.localPalette.
public final class Palette extends ColorPalette {
    /**
     * The default palette that PaletteLocals hands out when no theme provides another. The
     * arguments are, in order: normal, secondary, muted, accent, error.
     */
    public static final Palette LIGHT = new Palette(ColorKt.Color(0xFF1D1B20), ColorKt.Color(0xFF49454F),
            ColorKt.Color(0xFF79747E), ColorKt.Color(0xFF6750A4), ColorKt.Color(0xFFB3261E));
    public final long normal;
    public final long secondaryText;
    public final long mutedText;
    public final long error;

    public Palette(long normal, long secondaryText, long mutedText, long accent, long error) {
        super(accent);
        this.normal = normal;
        this.secondaryText = secondaryText;
        this.mutedText = mutedText;
        this.error = error;
    }
}
