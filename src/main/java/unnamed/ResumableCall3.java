/*
 * Continuation for a call into SuspendingTask: on resumption it stores the delivered value in
 * result, sets the top bit of state, and passes itself back to delegate.run, whose return value it
 * returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableCall3 extends ContinuationBase {
	  public Object result;
	    public final SuspendingTask delegate;
	    public int state;
	  
	    public ResumableCall3(SuspendingTask task, Continuation paramContinuation) {
	        super(paramContinuation);
	    delegate = task;
	    }

   @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // mark the call as resumed before running it again
        state = state | 0x80000000;
        return delegate.run(this);
    }

  
}
