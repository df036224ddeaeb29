/*
 * Forwards a horizontal arrangement and a vertical alignment to RowKt.rowMeasurePolicy and returns
 * the row's measure policy, passing the composer and changed mask along unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

// RowKt.rowMeasurePolicy of this holder of another build.
public final class on5 {
    private on5() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
