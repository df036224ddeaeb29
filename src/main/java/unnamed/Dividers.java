package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// A gap between sections: Spacer with the given modifier, under a renamed holder.
public final class Dividers {
    private Dividers() {
    }

    public static void divider(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
