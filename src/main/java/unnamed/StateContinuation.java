/*
 * Holds the suspended state of StateOwner.resume. On resumption it stores the result in value and
 * sets the sign bit of label to mark a resumed call. It then calls resume with null for both
 * leading arguments and this continuation as the last.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationBase {
    public Object value;
    public int label;


    public StateContinuation(StateOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }


    public final StateOwner owner;
    public StateHolder state;
    public Object input;
    public int count;
    public int step;
}
