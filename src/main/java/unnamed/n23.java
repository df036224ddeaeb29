package unnamed;

import kotlin.jvm.internal.Lambda;

// kotlin.jvm.internal.Lambda (base of compiled lambdas) in the short names of another build.
public abstract class n23 extends Lambda<Object> {
    public n23(int arity) {
        super(arity);
    }
}
