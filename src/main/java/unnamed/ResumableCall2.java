/*
 * Saves the locals of a suspended ItemProcessor.process call and re-enters that method when it
 * resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.Iterator;

public final class ResumableCall2 extends ContinuationBase {
   public ChannelScope scope;
   public ItemRecord record;
   public Iterator iterator;
   public int index;
   public int count;
   public Object result;
   public int label;
   public final ItemProcessor owner;

   public ResumableCall2(ItemProcessor owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit of label and keeps its lower bits; process gets null and zero for its
      // other arguments, so the fields here carry the state.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, 0, null, this);
   }
}
