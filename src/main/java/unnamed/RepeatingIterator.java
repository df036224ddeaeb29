/*
 * Expands a run-length source: each Run pulled from the delegate yields its value as many times as
 * its count before the next run is fetched.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class RepeatingIterator extends UnmodifiableIterator {
   public int remaining;
   public Object value;
   public final Iterator delegate;

   public RepeatingIterator(RunSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean hasNext() {
      // More elements exist while the current run has copies left or the delegate has further
      // runs.
      return this.remaining > 0 || this.delegate.hasNext();
   }

   // Emits each run's value as many times as the run counts.
   @Override
   public final Object next() {
      int remaining = this.remaining;
      // For example, runs (a,2),(b,1) yield a, a, b. A run with count 0 still returns its value
      // once, since remaining becomes -1 and the next call fetches again.
      if (remaining <= 0) {
         Run run = (Run)this.delegate.next();
         this.value = run.value;
         remaining = run.count();
         this.remaining = remaining;
      }

      remaining--;
      this.remaining = remaining;
      Object value = this.value;
      Objects.requireNonNull(value);
      return value;
   }
}
