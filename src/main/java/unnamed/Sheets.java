package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// The material3 members (rememberModalBottomSheetState, TextButton) that callers reach through this renamed holder.
public final class Sheets {
    private Sheets() {
    }

    // rememberModalBottomSheetState(skipPartiallyExpanded = true) with the default confirmValueChange.
    public static SheetState rememberSheet(int changed, int mask, Composer composer) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, changed, mask);
    }

    // TextButton; the p parameters are always defaulted (null, mask bit set): the mask is the real default mask.
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object p0, Object p1, Object p2,
            Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask);
    }
}
