package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The device editor's default event callback (kind 21): does nothing. (The other kinds' users are left out.)
public final class t61 implements Function1<Object, Object> {
    public t61(byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
