/*
 * Holds the suspended state of SourceSource.compose. When resumed, it stores the result in value,
 * sets the sign bit of label, and calls compose again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationBase {
    public Object value;
    public int label;

    public final SourceSource owner;

    public SourceContinuation(SourceSource owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.compose(this);
    }
}
