package unnamed;

public final class CompleteTask implements Runnable {
   public final DelegatingFuture client;
   public final SourceFuture future;

   public CompleteTask(DelegatingFuture client, SourceFuture future) {
      this.client = client;
      this.future = future;
   }

   // Copies the source future's result into the client if this task is still its pending value.
   @Override
   public final void run() {
      // Acts only while the client still holds this task as its pending value; if that value was
      // replaced, nothing happens.
      if (client.value == this) {
         Object value = BaseFuture.getFutureValue(future);
         // The compare-and-set lets just one completion win, and only the winner runs complete.
         if (BaseFuture.atomicHelper.casValue(client, this, value)) {
            BaseFuture.complete(client);
         }
      }

   }
}
