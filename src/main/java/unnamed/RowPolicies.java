/*
 * Two static forwarders, create and rowMeasurePolicy, that hand the same arguments to Compose's
 * rowMeasurePolicy; the private constructor blocks instances.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

// RowKt.rowMeasurePolicy as callers reach it through this renamed holder.
public final class RowPolicies {
    private RowPolicies() {
    }

    /**
     * Same delegate and arguments as rowMeasurePolicy below, so callers may use either name and
     * get the same policy.
     */
    public static MeasurePolicy create(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
