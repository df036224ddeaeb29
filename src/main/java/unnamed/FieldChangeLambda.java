/*
 * Turns each text edit of a login field into an event: the typed value is cast to String, wrapped
 * as UrlChanged or UsernameChanged by kind, and passed to onEvent.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Login form field edits: kind 0 the server address, kind 1 the username.
public final class FieldChangeLambda implements Function1<Object, Object> {
    public final Function1 onEvent;
    public final FocusManager focusManager;
    public final byte kind;

    public FieldChangeLambda(Function1 onEvent, FocusManager focusManager, byte kind) {
        this.onEvent = onEvent;
        this.focusManager = focusManager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        // Any kind other than 0 gives UsernameChanged, not only kind 1.
        onEvent.invoke(kind == 0 ? new UrlChanged((String) text) : new UsernameChanged((String) text));
        return Unit.INSTANCE;
    }
}
