/*
 * Abstract base that only passes arity and completion up to SuspendLambdaBase and adds no
 * behaviour.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (see SuspendLambdaBase).
public abstract class SuspendLambda extends SuspendLambdaBase {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
