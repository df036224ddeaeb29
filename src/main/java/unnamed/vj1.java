package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// R8-merged holder: c0 = Updater.set of a layout node; X = a node-update step the 1.9 Layout has not; r = image painter.
public final class vj1 {
    public static void c0(Function2 setter, Composer composer, Object value) {
        ComposeBridgeH.updaterSet(composer, value, setter);
    }

    public static void X(Composer composer) {
    }

    // r = the painter of a loaded image.
    public static Object r(Object image, Object context) {
        return SuspendTaskShapesKt.painterOf(image);
    }
}
