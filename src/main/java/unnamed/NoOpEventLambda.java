package unnamed;

import kotlin.Unit;

// The default event callbacks of the login form (kinds 3 and 4): they ignore the event.
public final class NoOpEventLambda implements Action {
    public final byte kind;

    public NoOpEventLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return Unit.INSTANCE;
    }
}
