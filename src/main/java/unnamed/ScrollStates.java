/*
 * Gives Java code a remembered ScrollState that starts at offset 0.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

// rememberScrollState (ScrollKt) under a renamed holder.
public final class ScrollStates {
    private ScrollStates() {
    }

    public static ScrollState remember(Composer composer) {
        // The last argument marks initial as defaulted, which is also 0.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
