/*
 * Continuation for Loader.load that keeps the resumed value and some saved locals between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationBase {
    public final Loader owner;
    public Object savedValue;
    public long savedLong;
    public int flags;
    public StateHolder stateHolder;
    public LoadState savedState;

    public LoadContinuation(Loader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        // The top bit of flags is set before load(0L, this) is called again, and load's return
        // value passes straight back out.
        this.flags |= Integer.MIN_VALUE;
        Object load = this.owner.load(0L, this);
        return load;
    }
}
