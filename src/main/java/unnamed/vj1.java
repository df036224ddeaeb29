package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// R8-merged holder: c0 = Updater.set of a layout node; X = a node-update step the 1.9 Layout has not.
public final class vj1 {
    public static void c0(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    public static void X(Composer composer) {
    }
}
