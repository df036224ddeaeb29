/*
 * Resolves a string resource id to its text within the current composition, passing 0 as the
 * changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

// stringResource under a renamed holder.
public final class ComposeResources {
    private ComposeResources() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
