/*
 * Suspended frame for AsyncOperation.execute, resumed by calling execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationStateC extends ContinuationBase
{
    public int label;
    public Object result;
    public final AsyncOperation owner;

    public ContinuationStateC(AsyncOperation operation, Continuation flowContinuation)
    {
        super(flowContinuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is, with no ResultBox wrapping, unlike the resolveAccount
        // frame.
        return this.owner.execute(null, this);
    }
}
