/*
 * Holds the suspend state for owner.runSuspend; when resumed, it stores the value in result, sets
 * the sign bit of suspendState and calls runSuspend again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends ContinuationBase {
    public final SuspendOwner owner;

    public PendingItem pending;
    public Object result;
    public int suspendState;
    public WorkItem workItem;
    public EditItemUiState upstream;

    public SuspendingContinuation2(SuspendOwner suspendOwner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells runSuspend it is resuming with this continuation rather than starting
        // fresh.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, null, null, this);
    }
}
