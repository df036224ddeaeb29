/*
 * Hands a vertical arrangement and a horizontal alignment to Compose's columnMeasurePolicy and
 * returns the MeasurePolicy, which places a column's children from top to bottom by that
 * arrangement and aligns each child across the width.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

// ColumnKt.columnMeasurePolicy of this holder of another build.
public final class rl0 {
    private rl0() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
