/*
 * Continuation frame for Fetcher.fetch: it stores the resumed value, sets the sign bit of label so
 * fetch sees it is being resumed with this frame, and re-enters fetch.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final Fetcher this$0;

    public FetchContinuation(Fetcher fetcher, Continuation continuationBase) {
        super(continuationBase);
        this$0 = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetch = Fetcher.fetch(this.this$0, this);
        // A suspend marker is passed through unchanged; any other result is wrapped in
        // ResultValue.
        return objFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetch : new ResultValue(objFetch);
    }
}
