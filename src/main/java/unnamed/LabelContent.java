/*
 * A filter chip's label slot as a two-argument Compose lambda: it reads labelRes as a string and
 * draws it with TextComponents.text. When the composer reports no change, it skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// A filter chip's label: the text of a string resource.
public final class LabelContent implements Function2<Object, Object, Object> {
    public final int labelRes;
    public final byte kind;

    public LabelContent(int labelRes, byte kind) {
        this.labelRes = labelRes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed equal 2 only when nothing changed, which lets shouldExecute
        // skip; changed 0 or 3 always draws the label.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
            TextComponents.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
