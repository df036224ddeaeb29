/*
 * Suspended frame for FlingSettleNode.dispatchFling; amount keeps a float across the suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationStateB extends ContinuationBase
{
    public float amount;
    public int label;
    public Object result;
    public final FlingSettleNode owner;

    public ContinuationStateB(FlingSettleNode flingSettleNode, Continuation continuationBase)
    {
        super(continuationBase);
        this.owner = flingSettleNode;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters dispatchFling with 0.0f and this flagged frame, and returns what it yields,
        // including the suspension marker.
        return this.owner.dispatchFling(0.0f, this);
    }
}
