package unnamed;

import kotlin.jvm.functions.Function0;

// A semantics click action: runs the callback and reports the action as handled.
public final class Lambda2 implements Function0<Boolean> {
    public final ComposerRef callback;
    public final byte kind;

    public Lambda2(ComposerRef callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        callback.invoke();
        return Boolean.TRUE;
    }
}
