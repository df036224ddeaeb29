/*
 * Forwards composition-local provision to the Compose runtime: both static methods pass their
 * values, content lambda, composer and changed flags straight to CompositionLocalProvider.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

// R8-merged holder: I/H = CompositionLocalKt.CompositionLocalProvider.
public final class yv2 {
    /**
     * Array form: every value in the array is provided to content at once.
     */
    public static void I(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /**
     * Single-value form of the same call.
     */
    public static void H(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
