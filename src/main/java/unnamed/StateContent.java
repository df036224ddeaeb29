/*
 * Supplies button label content as a Compose lambda. On each invoke it reads the edit state's
 * settings and picks one of two string resources: the checking text while settings is the
 * ScheduleValidating singleton, and the check text otherwise. It then renders the chosen resource
 * as text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// The label of the library form's schedule check button (kind 2): "Checking" while the server checks the expression.
public final class StateContent implements Function3<Object, Object, Object, Object> {
    public final LibraryEditState state;
    public final byte kind;

    public StateContent(LibraryEditState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // This is an identity comparison with the singleton, so any other settings value, null
        // included, shows the plain check label.
        int label = state.settings == ScheduleValidating.INSTANCE ? R.string.libform_checking_schedule : R.string.libform_check_schedule;
        TextViews.text(StringResources_androidKt.stringResource(label, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
