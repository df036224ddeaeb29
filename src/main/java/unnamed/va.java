/*
 * A zero-argument function bound to a SocketManager. invoke calls connectSocket when kind is 10,
 * disconnectSocket for any other kind, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to one of SocketManager's connect (kind 10) and disconnect (kind 11) functions. */
public final class va extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public va(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public final Object a() {
        // receiver is the bound object passed to the constructor; if it is not a SocketManager,
        // the cast throws here.
        SocketManager manager = (SocketManager) this.receiver;
        if (kind == 10) {
            manager.connectSocket();
        } else {
            manager.disconnectSocket();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return a();
    }
}
