/*
 * Resumes a suspended StateProcessor.process call, with fields for one StateRecord, two plain
 * values and four StateSnapshot slots that process can keep across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuationWithState extends ContinuationBase {
    public final StateProcessor owner;

    public StateRecord stepOne;

    public Object valueOne;

    public Object valueTwo;

    public StateSnapshot stepTwo;

    public StateSnapshot stepThree;

    public StateSnapshot stepFour;

    public StateSnapshot stepFive;

    public Object input;

    public int resumeFlags;

    public SuspendContinuationWithState(StateProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        // The sign bit, set on each resume, lets process tell a resumption from a first call; it
        // is re-entered with four nulls and this continuation, so the resumed value arrives only
        // through input.
        resumeFlags |= Integer.MIN_VALUE;
        return owner.process(null, null, null, null, this);
    }
}
