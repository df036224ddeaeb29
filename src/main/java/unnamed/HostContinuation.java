/*
 * Carries a suspended call into ResultHost.process. On resumption it stores the incoming result,
 * sets the sign bit of stateBits, and re-enters process with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class HostContinuation extends ContinuationBase {
    public Object result;
    public int stateBits;
    public final ResultHost host;
    
    public HostContinuation(final ResultHost host, final Continuation flowContinuation) {
        super(flowContinuation);
        this.host = host;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.process(null, this);
    }
}
