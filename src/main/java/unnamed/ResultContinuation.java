/*
 * Continuation for Router.resume that keeps the resumed value and saved locals between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ResultContinuation extends ContinuationBase {
    public final Router owner;
    public Object savedValue;
    public long savedLong;
    public int flags;

    public ResultContinuation(Router router, Continuation continuationBase) {
        super(continuationBase);
        this.owner = router;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.flags |= Integer.MIN_VALUE;
        Object resume = this.owner.resume(this);
        // A suspension marker is passed through unwrapped; any other value is wrapped with
        // Result.box_impl, so the caller receives a Result instead of the raw value.
        if (resume == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resume;
        }
        return Result.box_impl(resume);
    }
}
