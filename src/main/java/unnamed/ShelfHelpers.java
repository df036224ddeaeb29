package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

// Compose members of an R8-merged holder: Updater.set of a layout node, materializeModifier.
public final class ShelfHelpers {
    public static void updateIfChanged(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    public static void update(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    // A node-update step of the older Layout; the 1.9 Layout has none.
    public static void initRootNode(Composer composer) {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
