/*
 * Adapts Kotlin's SuspendLambda so that subclasses override a create that takes the completion
 * first, while the library's create(value, completion) forwards to that form.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Stands for kotlin.coroutines.jvm.internal.SuspendLambda; the tree's create takes (completion, value).
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create((Continuation<Object>) completion, value);
    }

    /**
     * The default throws, so a subclass must override this whenever the library asks it to create
     * a new instance.
     */
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation;Any?) has not been overridden");
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
