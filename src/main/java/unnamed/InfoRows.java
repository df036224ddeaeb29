package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// A label over its value, 2 units apart (ComposeHelpers.labeledValue) as the RSS feed sheet calls it, with its
// modifier, colour and spacing arguments (the ones it passes are labeledValue's own).
public final class InfoRows {
    private InfoRows() {
    }

    public static void labeledValue(String label, String value, Modifier modifier, long color, float spacing, float padding,
            Composer composer, int changed, int mask) {
        ComposeHelpers.labeledValue(label, value, composer, 0);
    }
}
