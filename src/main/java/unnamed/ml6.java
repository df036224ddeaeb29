/*
 * Adapts SuspendLambda to the short method names r and t. create forwards to r with its two
 * arguments swapped, and invokeSuspend forwards the resumed result to t. Subclasses must implement
 * t, and one started through create must also override r.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Stands for kotlin.coroutines.jvm.internal.SuspendLambda in build A: r = create, t = invokeSuspend.
public abstract class ml6 extends SuspendLambda {
    public ml6(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return r((Continuation<Object>) completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }

    public Continuation<Object> r(Continuation<Object> completion, Object value) {
        // Without an override of r, calling create fails here with UnsupportedOperationException.
        throw new UnsupportedOperationException("create(Continuation;Any?) has not been overridden");
    }

    public abstract Object t(Object result);
}
