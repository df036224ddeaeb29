/*
 * Offers one more name for Compose's column measure-policy factory.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

// ColumnKt.columnMeasurePolicy as callers reach it through this renamed holder.
public final class Columns {
    private Columns() {
    }

    /**
     * Must run during composition; changed is passed through unchanged.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
