/*
 * Suspension frame for AuthRepository.authenticate. Its fields carry state across suspensions, and
 * invokeSuspend stores the resumed result and re-enters authenticate with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ContinuationBase {

    public final AuthRepository this$0;
    public AuthState L$0;
    public AuthResult L$1;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as resumed before it is handed back to
        // authenticate.
        this.label |= Integer.MIN_VALUE;

        return this.this$0.authenticate(null, this);
    }

    public ResumeContinuation3(AuthRepository repository, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = repository;
    }
}
