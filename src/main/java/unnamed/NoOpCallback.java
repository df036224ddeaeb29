/*
 * A no-argument callback whose invoke ignores all state and returns Unit; kind is stored, but
 * invoke never reads it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A callback that does nothing.
public final class NoOpCallback implements Function0<Object> {
    public final byte kind;

    public NoOpCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
