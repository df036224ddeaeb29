/*
 * Holds the suspended state of a renameBookmark call: its fields keep values across suspension and
 * label tracks progress. invokeSuspend stores the result, sets label's top bit and calls
 * renameBookmark again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationBase {
    public final NodeChain owner;
    public BookmarkCache cache;
    public String itemId;
    public Target target;
    public String title;
    public Object result;
    public int label;

    public ContinuationWrapper(NodeChain owner, Continuation base) {
        super(base);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.renameBookmark(null, null, null, this);
    }
}
