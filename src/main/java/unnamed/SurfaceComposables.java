/*
 * Passes every argument unchanged to Compose's FlowRow, which places its content in rows and
 * starts a new row when the current one is full.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

// FlowRow (androidx.compose.foundation.layout.FlowLayoutKt) as callers reach it through this renamed holder.
public final class SurfaceComposables {
    private SurfaceComposables() {
    }

    /**
     * maxItemsInEachRow caps how many items share a row and maxLines caps how many rows appear;
     * the trailing changed and mask integers reach FlowRow exactly as the caller gives them.
     */
    public static void layout(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow,
            int maxLines, Function3 content, Composer composer, int changed, int mask) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
                maxItemsInEachRow, maxLines, content, composer, changed, mask);
    }
}
