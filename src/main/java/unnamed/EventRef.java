/*
 * A callable reference that forwards each event to onEvent of the view model it is bound to.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The bound reference OpenSessionViewModel::onEvent handed to the open session screen.
public final class EventRef extends ReferenceBase implements Function1 {
    /**
     * Stored with the reference; invoke does not read it.
     */
    public final byte kind;

    public EventRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Casts both the receiver and the argument, so an event of another type throws
     * ClassCastException; it always returns Unit.
     */
    @Override
    public Object invoke(Object event) {
        ((OpenSessionViewModel) this.receiver).onEvent((SessionEvent) event);
        return Unit.INSTANCE;
    }
}
