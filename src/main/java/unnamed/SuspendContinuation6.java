/*
 * Continuation that stores its resume result and re-enters ScopeOwner.process with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation that resumes the suspended ScopeOwner.process call.
public final class SuspendContinuation6 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScopeOwner owner;

    public SuspendContinuation6(ScopeOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set while its lower bits are kept, before process is called
        // again with null and this continuation.
        this.label = this.label | 0x80000000;
        Object unused = this.owner.process(null, this);
        return unused;
    }
}
