/*
 * Carries the suspended state of NameResolver.response between calls. On resumption it stores the
 * result in value, marks label, and re-enters response with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class NameContinuation extends ContinuationBase {
    public Object value;
    public int label;


    public final NameResolver owner;
    public String name;


    public NameContinuation(NameResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // Setting the sign bit tells response that this call resumes an earlier one rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.response(this);
    }
}
