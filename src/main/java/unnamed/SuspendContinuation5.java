/*
 * Resumes a suspended StepProcessor.process call, with fields that process can use to keep its
 * steps, state and input across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends ContinuationBase {
    public final StepProcessor owner;

    public Step firstStep;

    public Step secondStep;

    public StepState state;

    public Object input;

    public int resumeFlags;

    public SuspendContinuation5(StepProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        // The sign bit in resumeFlags marks a resumption; process is re-entered with null
        // arguments, so the resumed value reaches it only through input.
        resumeFlags |= Integer.MIN_VALUE;
        return owner.process(null, null, null, this);
    }
}
