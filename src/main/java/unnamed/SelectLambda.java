package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Login form: kind 5 an access option was picked, kind 6 the password was edited.
public final class SelectLambda implements Function1<Object, Object> {
    public final Function1 onEvent;
    public final byte kind;

    public SelectLambda(Function1 onEvent, byte kind) {
        this.onEvent = onEvent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        onEvent.invoke(kind == 5 ? new ServerAccessModeChanged(((AccessOption) value).access)
                : new PasswordChanged((String) value));
        return Unit.INSTANCE;
    }
}
