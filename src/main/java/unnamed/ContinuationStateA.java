/*
 * Holds the suspended frame for CatalogRepository.resolveAccount so that call can pick up where it
 * paused.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ContinuationStateA extends ContinuationBase
{
    public int label;
    public Object result;
    public final CatalogRepository owner;

    public ContinuationStateA(CatalogRepository catalogRepository, Continuation continuationBase)
    {
        super(continuationBase);
        this.owner = catalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Setting the sign bit of label marks this frame as being resumed, so resolveAccount
        // reuses it instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object resolveAccount = this.owner.resolveAccount(null, this);
        if (resolveAccount == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resolveAccount;
        }
        // A finished value is boxed with ResultBox; the suspension marker goes back unboxed so the
        // caller suspends too.
        return ResultBox.box_impl(resolveAccount);
    }
}
