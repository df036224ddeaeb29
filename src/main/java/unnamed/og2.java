package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Base of the screens' bound handler references; l is the bound receiver (the view model).
public abstract class og2 extends FunctionReferenceImpl {
    public final Object l;

    public og2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.l = receiver;
    }
}
