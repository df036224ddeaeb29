/*
 * Both functions call rememberComposableLambda with tracking on and the fixed changed flags 54.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// ComposableLambdaKt.rememberComposableLambda under renamed names.
public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        // The block is wrapped and remembered under key in this composer.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
