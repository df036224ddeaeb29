/*
 * Re-runs LoginScreens.loginScreen with the five arguments captured from its previous call, as a
 * Function2 of composer and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the login screen with the arguments of its last call.
public final class ScreenRestart implements Function2<Composer, Integer, Unit> {
    public final ConnectionArgs args;
    public final ConnectionViewModel viewModel;
    public final MessageHost messageHost;
    public final Function0 onLoggedIn;
    public final Function0 onOpenSettings;
    public final int changed;
    public final byte kind;

    public ScreenRestart(ConnectionArgs args, ConnectionViewModel viewModel, MessageHost messageHost, Function0 onLoggedIn,
            Function0 onOpenSettings, int changed, byte kind) {
        this.args = args;
        this.viewModel = viewModel;
        this.messageHost = messageHost;
        this.onLoggedIn = onLoggedIn;
        this.onOpenSettings = onOpenSettings;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The flags passed to invoke are ignored. Instead, the captured changed bits get bit 0
        // set, which the compose runtime reads as a forced call, and then go through
        // updateChangedFlags before the call.
        LoginScreens.loginScreen(args, viewModel, messageHost, onLoggedIn, onOpenSettings, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
