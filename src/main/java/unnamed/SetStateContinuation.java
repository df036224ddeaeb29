/*
 * One-shot suspend block that, when run, calls holder.c(), passes value to holder.b and writes
 * what it returns into both holder.c.l and holder.e, so the two hold the same object. b(obj) makes
 * a fresh instance with obj as its continuation and runs t on it at once, returning Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
public final class SetStateContinuation extends ml6 implements pf2 {
    public final tg holder;
    public final Object value;

    public SetStateContinuation(tg valueWrapper, Object obj, Continuation continuation) {
        super(1, continuation);
        this.holder = valueWrapper;
        this.value = obj;
    }

    @Override
    public final Object t(Object obj) {
        jj1.b0(obj);
        tg valueWrapper = this.holder;
        valueWrapper.c();
        Object b = valueWrapper.b(this.value);
        valueWrapper.c.l.setValue(b);
        valueWrapper.e.setValue(b);
        return Unit.INSTANCE;
    }

    @Override
    public final Object b(Object obj) {
        SetStateContinuation continuation = new SetStateContinuation(this.holder, this.value, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        continuation.t(unit);
        return unit;
    }
}
