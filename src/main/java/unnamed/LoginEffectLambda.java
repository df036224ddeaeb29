/*
 * Runs as the body of a keyed effect in loginScreen and finishes in one pass, returning Unit. When
 * the effect restarts on a new key, the check below runs again.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

// The login screen's effect on each new load state: once signed in (LoadedState) the focus is cleared
// and onLoggedIn runs. It never suspends.
public final class LoginEffectLambda implements Callback2 {
    public final ConnectionViewModel model;
    public final FocusManager focusManager;
    public final Function0 onLoggedIn;
    public final State state;
    public final CoroutineScope scope;
    public final MessageHost messageHost;

    public LoginEffectLambda(ConnectionViewModel model, FocusManager focusManager, Function0 onLoggedIn, State state,
            CoroutineScope scope, MessageHost messageHost, Continuation continuation) {
        this.model = model;
        this.focusManager = focusManager;
        this.onLoggedIn = onLoggedIn;
        this.state = state;
        this.scope = scope;
        this.messageHost = messageHost;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // state.getValue() is read when the block runs, not when it is built, so the check sees
        // the load state of that moment. Any other load state leaves focus and callbacks
        // untouched.
        if (((LoginState) state.getValue()).loadState instanceof LoadedState) {
            // Passing false does not force the clear, so focus held by a component that has
            // captured it stays where it is.
            focusManager.clearFocus(false);
            onLoggedIn.invoke();
        }
        return Unit.INSTANCE;
    }
}
