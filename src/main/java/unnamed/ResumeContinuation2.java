/*
 * Continuation that resumes an AsyncStep. invokeSuspend stores the result, sets the top bit of
 * resultState, and re-enters owner.run with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationBase {

    public final AsyncStep owner;

    public Object result;

    public int resultState;

    public ResumeContinuation2(AsyncStep it, Continuation completion) {
        super(completion);
        this.owner = it;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the other bits as they
        // were.
        this.resultState |= Integer.MIN_VALUE;

        return this.owner.run(null, this);
    }

}
