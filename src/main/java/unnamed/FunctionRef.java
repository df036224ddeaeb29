/*
 * Forwards one event to a view model's handler, choosing the view model by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Bound references to a view model's event handler: kind 27 ConnectionViewModel::onEvent, 23 LibraryViewModel::onEvent.
public final class FunctionRef extends ReferenceBase implements Function1, FunctionRefBase {
    public final byte kind;

    /**
     * ReferenceBase keeps the reference details, and only kind is stored here.
     */
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        // Only kind 23 goes to LibraryViewModel. Every other kind casts the receiver to
        // ConnectionViewModel and the event to ServerEvent, so a mismatched pair throws
        // ClassCastException.
        if (kind == 23) {
            ((LibraryViewModel) this.receiver).onEvent((LibraryEvent) event);
            return Unit.INSTANCE;
        }
        ((ConnectionViewModel) this.receiver).handleEvent((ServerEvent) event);
        return Unit.INSTANCE;
    }
}
