/*
 * Static forwards to Compose and Kotlin helpers: each method passes its arguments unchanged to one
 * library or bridge call and returns that call's result, so callers keep one entry point.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Renamed holder of Compose helpers (materializeModifier, HorizontalDivider, clickable) and two list helpers.
public final class UiUtils {
    private UiUtils() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * changed and mask go on unchanged as the composer's change flags and default-argument bits.
     */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        ComposeBridgeI.divider(modifier, thickness, color, composer, changed, mask);
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role,
            Function0 onClick, int mask) {
        return ComposeBridgeC2.clickable(modifier, enabled, onClickLabel, role, onClick, mask);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Kotlin's collectionSizeOrDefault gives the size when iterable is a Collection, and
     * defaultSize otherwise, for presizing lists.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
