/*
 * Forwards loadingOverlay to ComposeBridgeC with the same visibility and content, passing 0 in
 * place of the caller's changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// Shared composables of the screens (ComposeBridgeC.loadingOverlay).
public final class ComposeCommon {
    private ComposeCommon() {
    }

    public static void loadingOverlay(boolean visible, Function2 content, Composer composer, int changed) {
        ComposeBridgeC.loadingOverlay(visible, content, composer, 0);
    }
}
