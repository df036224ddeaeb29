/*
 * Composable body that receives a composer and a change mask. Only kind 0 is handled: it draws
 * RootContent over sessionState, or skips the group when Compose reports that nothing needs
 * redrawing.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;

// MainActivity's content under the theme (kind 0): the auth-state gate over the session state.
public final class CombineLambda implements FlowFunction2 {
    public final ComponentActivity activity;
    public final State settingsState;
    public final State sessionState;
    public final byte kind;

    public CombineLambda(ComponentActivity activity, State settingsState, State sessionState, byte kind) {
        this.activity = activity;
        this.settingsState = settingsState;
        this.sessionState = sessionState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any other kind throws IllegalStateException naming the kind.
        if (kind != 0) {
            throw new IllegalStateException("CombineLambda kind " + kind);
        }
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // (changed & 3) != 2 means the inputs may have changed; bit 0 is passed as the flag word.
        // Example: changed 2 with a composer able to skip goes to skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passes 0 as RootContent's change mask, so RootContent makes its own change checks.
            RootContent.content(sessionState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
