/*
 * Continuation frame for EventSource.awaitNext: it records the resumed value, sets label's sign
 * bit as a resume marker, and calls awaitNext again with a null first argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PointerContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public PointerState this$0;
    public final EventSource this$1;

    public PointerContinuation(EventSource eventSource, Continuation flowContinuation) {
        super(flowContinuation);
        this.this$1 = eventSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$1.awaitNext(null, this);
    }
}
