package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

// TextUnit helpers (TextUnitKt) under a renamed holder: an sp value, and a value packed with its type.
public final class TextUnits {
    private TextUnits() {
    }

    public static long fromInt(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
