package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// androidx.compose.runtime.Updater.set of a layout node under renamed names.
public final class NodeUpdater {
    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    public static void updateIfChanged(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    // A node-update step of the older Layout; the 1.9 Layout has none.
    public static void initRootNode(Composer composer) {
    }

    public static void syncKeyHash(Composer composer) {
    }

    public static void updateHash(Composer composer) {
    }

    public static void updateKeyHash(Composer composer) {
    }
}
