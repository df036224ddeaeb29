/*
 * Content of a lazy list item: reads the string resource labelRes and draws it with
 * TextViews.text, or skips the group when the composer allows.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// A lazy list item showing the text of a string resource.
public final class ItemText implements Function3<Object, Object, Object, Object> {
    public final int labelRes;

    public ItemText(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Drawing is forced unless changed & 17 equals 16; for example, changed 16 lets
        // shouldExecute skip, while changed 17 draws.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            String text = StringResources_androidKt.stringResource(labelRes, composer, 0);
            TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
