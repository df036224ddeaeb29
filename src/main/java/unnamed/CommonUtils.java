/*
 * Static entry points over Kotlin collections, coroutines, Compose modifiers and serialization.
 * Most forward directly. A few turn Kotlin default-argument masks into plain values, and one turns
 * a blocked-thread interruption into a cancellation. ComposeBridgeS and ComposeBridgeI carry the
 * clickable, toggleable and divider calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.semantics.Role;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** R8-merged holder: stdlib/coroutines members and the Compose/serialization ones its callers use. */
public final class CommonUtils {

    /**
     * Returns iterable's size when it is a Collection, otherwise defaultSize.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        // runBlocking holds the calling thread until block finishes. If that thread is
        // interrupted, the interrupt flag is set again so code further up still sees it, and the
        // failure surfaces as CancellationException carrying only the original message.
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException(e.getMessage());
        }
    }

    /**
     * materializeModifier and materialize make the same call.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composed(Modifier modifier, Function3 factory) {
        // No inspector info is attached, so layout inspection tools show no name or values for the
        // composed modifier.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }

    // Mask bit 0 set: enabled takes its default, true.
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int mask) {
        // Example: mask 1 with enabled false still gives an enabled clickable; mask 0 passes
        // enabled as given.
        return ComposeBridgeS.clickable(modifier, (mask & 1) != 0 || enabled, onClickLabel, role, onClick);
    }

    // Mask bit 1 set: enabled takes its default, true.
    public static Modifier toggleable(Modifier modifier, boolean value, boolean enabled, Role role, Function1 onValueChange, int mask) {
        return ComposeBridgeS.toggleable(modifier, value, (mask & 2) != 0 || enabled, role, onValueChange);
    }

    /**
     * Same behaviour as the overload above, taking this package's Role type.
     */
    public static Modifier toggleable(Modifier modifier, boolean value, boolean enabled, unnamed.Role role, Function1 onValueChange, int mask) {
        return ComposeBridgeS.toggleable(modifier, value, (mask & 2) != 0 || enabled, role, onValueChange);
    }

    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        // changed and mask go on to ComposeBridgeI.divider unread, so it decides which of
        // modifier, thickness and color take their defaults.
        ComposeBridgeI.divider(modifier, thickness, color, composer, changed, mask);
    }

    public static void checkNonnegative(String name, int value) {
        // Zero passes; name "count" with -1 throws with the message "count cannot be negative but
        // was: -1".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static KSerializer nullable(KSerializer serializer) {
        // Wraps serializer so it also reads and writes null values.
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
