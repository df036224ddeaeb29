/*
 * Closes a socket when a watchdog timeout fires, and builds SocketTimeoutExceptions for timed-out
 * operations. timedOut only logs close failures instead of propagating them. The exception is an
 * AssertionError that doesn't match the socket-closed case, which is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloseTimeout extends WatchdogTimeout {
   public final Socket socket;

   public SocketCloseTimeout(Socket socket) {
      this.socket = socket;
   }

   /**
    * The message is always "timeout". A cause is attached only when one is given.
    */
   public final IOException newTimeoutException(IOException cause) {
      SocketTimeoutException timeout = new SocketTimeoutException("timeout");
      if (cause != null) {
         timeout.initCause(cause);
      }

      return timeout;
   }

   @Override
   public final void timedOut() {
      Socket socket = this.socket;

      try {
         socket.close();
         return;
      } catch (Exception e) {
         // Ordinary close failures are logged and swallowed, so firing the timeout never throws
         // them.
         Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } catch (AssertionError e) {
         Logger logger = Logger.getLogger("okio.Okio");
         // Some platforms report a closed socket through an AssertionError; only that case is swallowed.
         if (e.getCause() != null) {
            String message = e.getMessage();
            if (message != null ? StringChecks.contains(message, "getsockname failed", false) : false) {
               Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + socket, e);
               return;
            }
         }

         // Any other AssertionError, including one without a cause, propagates to the caller.
         throw e;
      }
   }
}
