package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Bound references to a view model's event handler: kind 27 ConnectionViewModel::onEvent.
public final class FunctionRef extends ReferenceBase implements Function1 {
    public final byte kind;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        ((ConnectionViewModel) this.receiver).handleEvent((ServerEvent) event);
        return Unit.INSTANCE;
    }
}
