/*
 * A coroutine continuation for a suspending call on target. On resumption it records the result,
 * marks label, and calls target.call again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationBase {
   public CallState callState;
   public Object result;
   public int label;
   public final SuspendCallTarget target;

   public SuspendCallContinuation(SuspendCallTarget target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the call that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Both fields are set before call runs, so call can read them from this continuation; the
      // two other arguments are null.
      return this.target.call(null, null, this);
   }
}
