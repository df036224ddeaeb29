/*
 * Keeps the label, result and a temporary slot for one suspended call, and hands control back to
 * the outer source whenever it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendingSource outer;
    public int label;
    public Object result;
    public Object temp;

    public SuspendContinuation(SuspendingSource source, Continuation completion) {
        super(completion);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resumeWith(this);
    }
}
