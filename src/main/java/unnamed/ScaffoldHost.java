/*
 * Forwards a bottom-sheet request to ComposeBridgeK.modalBottomSheet, passing on only the dismiss
 * callback, the sheet state and the content.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// material3 ModalBottomSheet as callers reach it through this renamed holder (see BottomSheets).
public final class ScaffoldHost {
    private ScaffoldHost() {
    }

    public static void listItem(Function0 onDismissRequest, Modifier modifier, SheetState sheetState,
            float sheetMaxWidth, boolean sheetGesturesEnabled, Object shape, long containerColor, long contentColor,
            long scrimColor, Object dragHandle, Object contentWindowInsets, Object properties, Function3 content,
            Composer composer, int changed, int mask) {
        // Modifier, width, gestures, shape, colours, drag handle, insets, properties, changed and
        // mask are not forwarded, and the bridge gets 0 as changed.
        ComposeBridgeK.modalBottomSheet(onDismissRequest, sheetState, content, composer, 0);
    }
}
