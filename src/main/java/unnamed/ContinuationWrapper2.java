/*
 * Keeps a suspended call's state, its result and its label between resumptions. On resume it
 * re-enters the owner's D method with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public d16 savedState;
    public Object result;
    public int label;
    public final f53 owner;

    public ContinuationWrapper2(final f53 owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of the label is set before re-entry, following the Kotlin coroutine
        // convention for resumed calls.
        this.label |= Integer.MIN_VALUE;
        return this.owner.D(null, this);
    }
}
