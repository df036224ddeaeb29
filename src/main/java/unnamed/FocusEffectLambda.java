package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// The login form's focus effect: a re-login (server locked) with the password shown focuses the password,
// a form with an editable server focuses the server address. It never suspends.
public final class FocusEffectLambda implements Callback2 {
    public final LoginState state;
    public final boolean showPassword;
    public final FocusRequester passwordFocus;
    public final FocusRequester serverFocus;

    public FocusEffectLambda(LoginState state, boolean showPassword, FocusRequester passwordFocus,
            FocusRequester serverFocus, Continuation continuation) {
        this.state = state;
        this.showPassword = showPassword;
        this.passwordFocus = passwordFocus;
        this.serverFocus = serverFocus;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (state.locked && showPassword) {
            ComposeBridgeC.requestFocus(passwordFocus);
        } else if (!state.locked && state.serverUrl.isEmpty()) {
            ComposeBridgeC.requestFocus(serverFocus);
        }
        return Unit.INSTANCE;
    }
}
