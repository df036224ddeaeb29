/*
 * Holds the suspended state of HolderOwner.resume: a step label, flags, a caller and the last
 * result. Every resumption re-enters resume with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// Continuation state for HolderOwner.resume
public final class HolderContinuation extends ContinuationBase {
    public final HolderOwner owner;

    public int label;

    public boolean started;

    public Caller caller;

    public Object result;

    public HolderContinuation(HolderOwner owner, Continuation parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int old = this.label;
        // The sign bit is set on the label before resume is re-entered with this state.
        this.label = old | Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
