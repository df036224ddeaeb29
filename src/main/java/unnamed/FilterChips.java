package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// material3 FilterChip as callers reach it through this renamed holder (border and interactionSource are gone,
// the p parameters are always defaulted; the mask is the real default mask).
public final class FilterChips {
    private FilterChips() {
    }

    public static void chip(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
            Object p0, Object p1, Object p2, Object p3, Object p4, Composer composer, int changed, int mask) {
        ChipKt.FilterChip(selected, onClick, label, modifier, enabled, null, null, null, null, null, null, null,
                composer, changed, 0, mask);
    }
}
