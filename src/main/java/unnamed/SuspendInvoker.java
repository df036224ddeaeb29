/*
 * Continuation that, when resumed, stores the result, marks label2 and calls SuspendTarget.run
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvoker extends ContinuationBase {
    public Object result;
    public int label2;
    public final SuspendTarget owner;

    public SuspendInvoker(SuspendTarget target, Continuation continuation) {
        super(continuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits of
        // label2.
        this.label2 |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
