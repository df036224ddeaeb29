/*
 * Lets Java code register a DisposableEffect keyed on three values; Compose disposes the effect
 * and runs it again whenever any key changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;

// DisposableEffect with three keys (EffectsKt) under a renamed holder.
public final class KeyedEffects {
    private KeyedEffects() {
    }

    public static void DisposableEffect(Object key1, Object key2, Object key3, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key1, key2, key3, effect, composer, changed);
    }
}
