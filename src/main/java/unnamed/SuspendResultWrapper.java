package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * Resumption state for a suspending execute on ResultRequest. On resume it stores the value and
 * calls back into the owner with itself. A suspension marker is passed through; any other value is
 * boxed as a Result.
 */
public final class SuspendResultWrapper extends ContinuationBase {
  /**
   * Holds the value the call last resumed with, read by the owner's execute.
   */
  public Object result;

  public int state;

  public String name;

  public final ResultRequest owner;

  public SuspendResultWrapper(ResultRequest owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // mark the call as a resumption
    this.state |= Integer.MIN_VALUE;
    Object value = this.owner.execute(null, this);
    // Only a completed value is boxed; the suspension marker must be returned unchanged.
    return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Result.box_impl(value);
  }
}
