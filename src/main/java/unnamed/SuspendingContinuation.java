/*
 * Continuation frame for SuspendMachine.resume: it saves the resumed value, sets label's sign bit
 * so resume knows it is re-entered, and calls resume with two null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendMachine this$0;

    public SuspendingContinuation(SuspendMachine suspendMachine, Continuation continuationBase) {
        super(continuationBase);
        this$0 = suspendMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, null, this);
    }
}
