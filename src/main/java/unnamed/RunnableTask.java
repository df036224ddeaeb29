/*
 * A scheduler task that runs a wrapped Runnable. Its text form shows the runnable's class name and
 * hex identity, the submission time, and whether it is blocking.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
   public final Runnable runnable;

   /**
    * The time and queueing flag go to SchedulerTask; this class only adds the runnable.
    */
   public RunnableTask(Runnable runnable, long submittedTime, boolean mustQueue) {
      super(submittedTime, mustQueue);
      this.runnable = runnable;
   }

   @Override
   public final void run() {
      this.runnable.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      // The output reads Task[Name@hex, time, Blocking] or Non-blocking, using the runnable's
      // simple class name.
      return builder.append(this.runnable.getClass().getSimpleName())
         .append('@')
         .append(DebugFormat.hexAddress(this.runnable))
         .append(", ")
         .append(this.submissionTime)
         .append(", ")
         .append(this.blocking ? "Blocking" : "Non-blocking")
         .append(']')
         .toString();
   }
}
