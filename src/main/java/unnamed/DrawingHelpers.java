package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Canvas (CanvasKt) as reached through this renamed holder.
public final class DrawingHelpers {
    private DrawingHelpers() {
    }

    // The open sessions screen's loading and empty views (OpenSessionParts).
    public static final Function2 loadingContent = (Function2) OpenSessionParts.loading;
    public static final Function3 emptyContent = (Function3) OpenSessionParts.empty;

    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
