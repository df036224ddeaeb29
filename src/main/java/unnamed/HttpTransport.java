package unnamed;

import java.io.IOException;

/** Low-level transport for HTTP exchanges. */
public interface HttpTransport {

  TransportStats getStats();

  TimingInfo getTiming(boolean repeatable);

  boolean isReady();

  /**
   * Only sendRequest declares IOException. The other methods throw no checked exceptions.
   */
  void sendRequest(HttpRequest msg) throws IOException;

  ResponseFuture openResponse(HttpResponse listener);

  RequestBody createBody(HttpRequest rangeFrom, long fileOffset);

  long getContentLength(HttpResponse buf);

  void cancel();

  void release();

  void flush();
}
