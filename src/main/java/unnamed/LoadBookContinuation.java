/*
 * Holds the suspended state of BookLoader.loadBook between resumptions. Its fields keep the call's
 * intermediate values across suspension points, such as the item lists, cursor, counters and
 * progress. When resumed, invokeSuspend records the result, sets the sign bit of stateBits and
 * calls loadBook again. That call passes null for the three other arguments and this object as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class LoadBookContinuation extends ContinuationBase {
    public Object pendingResult;
    public Collection pendingItems;
    public int itemIndex;
    public int stepCount;
    public int retryCount;
    public double progress;
    public Object result;
    public int stateBits;
    public String key;
    public BookStore store;
    public Source source;
    public Request request;
    public Config config;
    public ProgressEntity session;
    public List items;
    public ItemCursor cursor;
    public List pending;
    public Map lookup;
    public List results;
    public BookOwner owner;
    public Object value;
    public final BookLoader delegate;
    
    public LoadBookContinuation(BookLoader delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.delegate.loadBook(null, null, null, this);
    }
}
