/*
 * Holds the arguments of one loginContent call and replays them: an instance is stored as the
 * restart lambda of that call's scope, and each invoke re-enters loginContent with the saved
 * state, focus manager, redirect URI, callbacks and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes the login form with the arguments of its last call.
public final class LoginContentRestart implements Function2<Composer, Integer, Unit> {
    public final LoginState state;
    public final FocusManager focusManager;
    public final String redirectUri;
    public final Function0 onOpenSettings;
    public final Function1 onEvent;
    public final int changed;
    public final int defaults;

    public LoginContentRestart(LoginState state, FocusManager focusManager, String redirectUri, Function0 onOpenSettings,
            Function1 onEvent, int changed, int defaults) {
        this.state = state;
        this.focusManager = focusManager;
        this.redirectUri = redirectUri;
        this.onOpenSettings = onOpenSettings;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // changed | 1 sets the force bit, so the replayed call runs its body instead of skipping.
        // The flags passed to invoke are not used, and defaults is passed through unchanged.
        LoginComposables.loginContent(state, focusManager, redirectUri, onOpenSettings, onEvent, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
