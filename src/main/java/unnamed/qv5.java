package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The mini player's progress bar's stop indicator (kind 16 of the other build's lambda): none drawn.
public final class qv5 implements Function1<Object, Object> {
    public qv5(byte kind) {
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
