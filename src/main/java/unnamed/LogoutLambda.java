package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The "use a different server or account" dialog's confirm: closes it and leaves the current sign-in.
public final class LogoutLambda implements Function0<Object> {
    public final Function1 onEvent;
    public final MutableState dialogState;
    public final byte kind;

    public LogoutLambda(Function1 onEvent, MutableState dialogState, byte kind) {
        this.onEvent = onEvent;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        dialogState.setValue(Boolean.FALSE);
        onEvent.invoke(ScreenDismissed.INSTANCE);
        return Unit.INSTANCE;
    }
}
