/*
 * Continuation that records a resumed result and re-enters ResultKt.awaitResult with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationBase {
    public int label;
    public LoginState firstState;
    public Object result;
    public LoginState secondState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the suspend function it is being resumed, not
        // started.
        this.label |= Integer.MIN_VALUE;
        return ResultKt.awaitResult(null, false, false, null, null, null, null, null, this);
    }

    public ResumeContinuation(Continuation flowContinuation) {
        super(flowContinuation);
    }
}
