package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// androidx.compose.runtime.Updater.set of a layout node under a renamed holder.
public final class Updaters {
    public static void set(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    // The older Layout's Updater.reconcile step; the 1.9 Layout has none.
    public static void reconcileNode(Composer composer) {
    }
}
