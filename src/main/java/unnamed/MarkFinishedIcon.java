/*
 * Composable body that draws an icon button with the check drawable and the localized
 * mark-as-finished label, or skips its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import dev.halim.shelfdroid.R;
import kotlin.Unit;

// The check icon of the mark-as-finished action, moved unchanged out of the R8-merged EditActionComposable (its case 13).
public final class MarkFinishedIcon implements FlowFunction2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        Composer composer14 = (Composer) object;
        int flags14 = (Integer) object2;
        // The composer decides using two inputs: whether the low two flag bits differ from 2, and
        // bit 0. When it declines, skipToGroupEnd leaves the content from the earlier composition
        // in place.
        if (composer14.shouldExecute((flags14 & 3) != 2, flags14 & 1)) {
            IconButtonComposable.Render(PainterResources_androidKt.painterResource(R.drawable.check, composer14, 0), ComposeHelpers.getStringRes(R.string.mark_as_finished, composer14), null, 0L, composer14, 8, 12);
        } else {
            composer14.skipToGroupEnd();
        }
        return unit;
    }
}
