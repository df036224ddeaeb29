package unnamed;

import androidx.compose.ui.Modifier;

// The SizeKt fill modifiers of this holder of another build (a = FillWholeMaxWidth, c = FillWholeMaxSize); a is read as
// that build's modifier type (b82).
public final class ta6 {
    public static final b82 a = new b82(SizeModifiers.FILL_MAX_WIDTH);
    public static final Modifier b = SizeModifiers.FILL_MAX_HEIGHT;
    public static final Modifier c = SizeModifiers.FILL_MAX_SIZE;

    private ta6() {
    }
}
