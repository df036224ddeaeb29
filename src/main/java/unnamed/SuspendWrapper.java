package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resumption state for a suspending execute on BatchOperation. Its public fields hold values the
 * owner reads and writes across suspensions, and on resume it returns whatever execute yields,
 * without boxing.
 */
public final class SuspendWrapper extends ContinuationBase {
  public KeyHolder key;
  public Object[] values;
  public int index;
  public int count;
  public Object result;
  public int state;
  public final BatchOperation owner;

  public SuspendWrapper(BatchOperation owner, Continuation continuation) {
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
