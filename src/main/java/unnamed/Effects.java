/*
 * Wraps Compose's effect functions as static calls, and each one passes 0 as the changed flags.
 * Callers pass the keys, the effect body and their composer, and the wrapper hands them on in the
 * order EffectsKt expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// androidx.compose.runtime.EffectsKt (LaunchedEffect, DisposableEffect, SideEffect) under renamed names.
public final class Effects {
    /**
     * With one key, the running block is cancelled and started again whenever the key changes
     * between compositions.
     */
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launched(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /**
     * The effect runs on entering the composition and again when either key changes. The previous
     * result is disposed first.
     */
    public static void DisposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /**
     * Takes an array of keys, and a change in any of them re-runs the effect.
     */
    public static void disposable(Object[] keys, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(keys, effect, composer, 0);
    }

    /**
     * Has no keys, so the effect runs after every successful recomposition.
     */
    public static void SideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    public static CoroutineScope rememberScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}
