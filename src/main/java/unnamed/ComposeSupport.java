/*
 * Creates and remembers a tracked composable lambda for Java callers, passing the key and block
 * through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// rememberComposableLambda (tracked) under a renamed holder.
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static ComposableLambda lambda(int key, Object block, Composer composer) {
        // The same call, with tracking on and 54, appears in ComposeDsl and ComposeUtils.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
