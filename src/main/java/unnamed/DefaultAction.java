package unnamed;

import kotlin.Unit;

// The handler of a composable whose caller gave none (kind 21: the schedule editor's): it takes each event and does
// nothing with it.
public final class DefaultAction implements Action, pf2 {
    public final byte kind;

    public DefaultAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object event) {
        return Unit.INSTANCE;
    }
}
