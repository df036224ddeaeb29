package unnamed;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;
/**
 * Resumption state for a suspending execute on LockedOperation. It keeps a key and a Mutex across
 * suspensions and, on resume, hands itself back to the owner.
 */
public final class SuspendWrapperTwo extends ContinuationBase {
  public Object key;
  public Mutex value;
  public Object result;
  public final LockedOperation owner;
  public int state;

  public SuspendWrapperTwo(LockedOperation owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Holds the resumed value for the owner's execute to read.
    this.result = obj;
    // mark the call as a resumption
    this.state |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }
}
