/*
 * Holds the suspended state of SuspendingSource.run: the collector, the last result and a label.
 * invokeSuspend stores the result and re-enters run with this object as its state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
/**
 * Continuation of a suspended SuspendingSource.run call.
 */
public final class CollectContinuation extends ContinuationBase {
   public FlowCollector flowCollector;
   public Object result;
   public int label;
   public final SuspendingSource owner;

   public CollectContinuation(SuspendingSource owner, Continuation completion) {
	  super(completion);
	  this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  this.result = result;
	  // Sets the sign bit of label before re-entering run, so run can tell this resumed call from
	  // a first call.
	  this.label |= Integer.MIN_VALUE;
	  return this.owner.run(null, null, this);
   }
}
