package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A callback that ignores its argument (kind 0: a read-only field's edits).
public final class NoOpLambda implements Function1<Object, Object> {
    public final byte kind;

    public NoOpLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
