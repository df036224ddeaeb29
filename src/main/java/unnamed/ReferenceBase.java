/*
 * Base for bound Kotlin function references; the constructor passes every argument straight to
 * FunctionReferenceImpl, in the same order.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

// A bound function reference (kotlin.jvm.internal.FunctionReferenceImpl).
public abstract class ReferenceBase extends FunctionReferenceImpl {
    public ReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
