package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The empty default click handler `{}` of a composable's optional callback.
public final class NoOpActionLambda implements Function0<Object> {
    public final byte kind;

    public NoOpActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
