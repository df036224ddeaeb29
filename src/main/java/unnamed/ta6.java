package unnamed;

import androidx.compose.ui.Modifier;

// The SizeKt fill modifiers of this holder of another build (a = FillWholeMaxWidth, c = FillWholeMaxSize).
public final class ta6 {
    public static final Modifier a = SizeModifiers.FILL_MAX_WIDTH;
    public static final Modifier b = SizeModifiers.FILL_MAX_HEIGHT;
    public static final Modifier c = SizeModifiers.FILL_MAX_SIZE;

    private ta6() {
    }
}
