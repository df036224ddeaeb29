package unnamed;

import androidx.compose.ui.Modifier;

// The androidx.compose.foundation.layout.SizeKt members of this merged holder (its other members are not
// Compose library functions).
public final class UiHelpers {
    public static final Modifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;

    private UiHelpers() {
    }

    public static Modifier height(Modifier modifier, float height) {
        return ComposeBridgeK.height(modifier, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposeBridgeK.width(modifier, width);
    }
}
