package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// The material3 ExposedDropdownMenuBoxScope members (menuAnchor, ExposedDropdownMenu) as callers reach them.
public final class DropdownScope {
    private DropdownScope() {
    }

    public static Modifier anchor(ExposedDropdownMenuBoxScope scope, Modifier modifier, String type) {
        return ComposeBridgeK.menuAnchor(scope, modifier, type);
    }

    // ExposedDropdownMenu; the calls leave modifier, scroll state, width matching, shape, colour and
    // elevation to their defaults (the placeholders are null, false, 0).
    public static void menu(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismissRequest,
            Modifier modifier, Object scrollState, boolean matchAnchorWidth, Object shape, long containerColor,
            float tonalElevation, Function3 content, Composer composer, int changed, int changed1) {
        ComposeBridgeK.exposedDropdownMenu(scope, expanded, onDismissRequest, content, composer, 0);
    }
}
