package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Spacer under the renamed holder some callers use; hands on to Spacers (the real SpacerKt.Spacer).
public final class SpacerKt {
    private SpacerKt() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
