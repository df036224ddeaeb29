/*
 * A runtime exception for a failed HTTP response. It keeps the status code, the reason text and
 * the response itself, and builds a message of the form "HTTP <code> <reason>".
 */
package unnamed;

import java.util.Objects;

public final class HttpException extends RuntimeException {
   public final int code;
   public final String reason;
   /**
    * Being transient, the response is not written when the exception is serialized, so it is null
    * after deserialization.
    */
   public final transient ErrorResponse response;

   public HttpException(ErrorResponse response) {
      // requireNonNull throws NullPointerException with "response == null" before the code or
      // message is read.
      super("HTTP " + Objects.requireNonNull(response, "response == null").rawResponse.code + " "
            + response.rawResponse.message);
      RawResponse rawResponse = response.rawResponse;
      this.code = rawResponse.code;
      this.reason = rawResponse.message;
      this.response = response;
   }
}
