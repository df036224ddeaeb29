package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

// material3 Text as R8 left it (fewer parameters); the callers pass the defaults except text.
public final class FieldComposable {
    public static void Render(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        ComposeBridgeH.text(text, (defaults & 2) != 0 ? null : modifier, (defaults & 0x20000) != 0 ? null : style, composer, changed & 14);
    }
}
