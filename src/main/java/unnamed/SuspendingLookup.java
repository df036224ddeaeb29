/*
 * Continuation for movieNetwork.lookup: on resume it stores the result, sets the sign bit of
 * label, and calls lookup again with null and itself, so the call continues from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingLookup extends ContinuationBase {
    public String query;
    public LookupKey identifier;
    public Object result;
    public int label;
    public final MovieNetwork movieNetwork;

    public SuspendingLookup(MovieNetwork movieNetwork, Continuation continuation) {
        super(continuation);
        this.movieNetwork = movieNetwork;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.movieNetwork.lookup(null, this);
    }
}
