package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Login form submit: kind 5 the password field's done action, kind 6 the login button; both send the login request.
public final class SubmitLambda implements Function0<Object> {
    public final Function1 onEvent;
    public final byte kind;

    public SubmitLambda(Function1 onEvent, byte kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.onEvent.invoke(RetryRequested.INSTANCE);
        return Unit.INSTANCE;
    }
}
