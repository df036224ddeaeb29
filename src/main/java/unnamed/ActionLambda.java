package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs a screen callback: the field's click (kind 18) or the dialog's dismiss (kind 19).
public final class ActionLambda implements ComposerRef {
    public final Function0 callback;
    public final byte kind;

    public ActionLambda(Function0 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
