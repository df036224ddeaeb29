/*
 * Continuation for an Owner call: when resumed, it stores the incoming value in result, flags
 * state, and calls owner.resume again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationBase {
    public Object result;
    public int state;
    public final Owner owner;

    public ResumableCall(
            Owner owner,
            Continuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only the sign bit and keeps the lower bits of state as they were.
        this.state = this.state | Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
