/*
 * Contract for one HTTP exchange: sending a request, writing its body through an okio Sink,
 * opening the response, reading its length and stats, and cancelling, flushing or releasing it.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Response;
import okio.Sink;

/** Low-level transport for HTTP exchanges. */
public interface HttpTransport {

  TransportStats getStats();

  TimingInfo getTiming(boolean repeatable);

  boolean isReady();

  void sendRequest(HttpRequest msg) throws IOException;

  ResponseFuture openResponse(Response listener);

  Sink createBody(HttpRequest rangeFrom, long fileOffset);

  long getContentLength(Response buf);

  void cancel();

  void release();

  void flush();
}
