/*
 * Holds state for StepRunner.runSteps between calls in the L$ fields and label. invokeSuspend
 * stores the resume value, sets the sign bit of label, then calls runSteps again with this object
 * as the only non-null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StepContinuation extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Action L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StepRunner.runSteps(null, null, null, null, null, this);
    }

    public StepContinuation(Continuation flowContinuation) {
        super(flowContinuation);
    }
}
