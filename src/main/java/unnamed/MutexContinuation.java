package unnamed;

import kotlin.coroutines.Continuation;

public final class MutexContinuation extends ContinuationBase {
    public CoroutineLock request;
    public Object result;
    public int stateBits;
    public final LockHost host;
    
    public MutexContinuation(LockHost host, Continuation callBackay) {
        super(callBackay);
        this.host = host;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed, and awaitLock reads its state from
        // these fields.
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.awaitLock(this);
    }
}
