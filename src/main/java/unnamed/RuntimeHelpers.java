/*
 * Static shortcuts into the Compose runtime. They build a composition coroutine scope, run
 * LaunchedEffect, DisposableEffect and SideEffect with a changed mask of 0, create structurally
 * compared mutable state, and check a lambda's arity. They also pass the option selector on to
 * ComposeBridgeC.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.FloatCompanionObject;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Compose runtime members of an R8-merged holder: effects, composition scope, mutableStateOf.
public final class RuntimeHelpers {
    /**
     * Float vector converter for animations, taken once from the Float companion and shared by
     * every caller.
     */
    public static final TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    public static CoroutineScope createScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        // The effect restarts only when key changes between recompositions; a change to block
        // alone does not restart it.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect2(Object key1, Object key2, Function2 block, Composer composer) {
        // Restarts the effect when either key changes.
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        // The result returned by effect is disposed before the effect reruns for a new key, and
        // again when the call leaves composition.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        // Runs effect after each successful recomposition that reaches this call.
        EffectsKt.SideEffect(effect, composer, 0);
    }

    public static MutableState createMutableState(Object value) {
        // Structural equality means that setting a value equal by equals does not invalidate
        // readers of the state.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void checkArity(int arity, Function1 block) {
        // Throws ClassCastException when block is not a function of this arity, so callers can
        // cast it safely afterwards.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    // The app's drop-down selector; the last callback (expanded changes) is not used.
    public static void optionSelector(androidx.compose.ui.Modifier modifier, java.util.List options, String label,
            Object selected, Function1 onSelect, boolean enabled, Function1 onExpanded, Composer composer, int changed,
            int mask) {
        // The changed and mask arguments are not passed on; the selector always receives 0 as its
        // changed flags.
        ComposeBridgeC.optionSelector(modifier, options, label, selected, onSelect, enabled, composer, 0);
    }
}
