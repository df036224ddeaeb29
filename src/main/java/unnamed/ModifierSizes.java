package unnamed;

import androidx.compose.ui.Modifier;

// Modifier.width in dp under a renamed holder (the real one has a mangled name; see ComposeBridgeK).
public final class ModifierSizes {
    private ModifierSizes() {
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposeBridgeK.width(modifier, width);
    }
}
