package unnamed;

import android.net.Uri;
import com.google.common.util.concurrent.ListenableFuture;

public interface ImageDecoder {

  /**
   * Decodes the {@link DecodeRequest} into an {@link ImageFuture}. Dispatches to
   * {@link #decodeBytes(byte[])} when the request has bytes, else to {@link #decodeUri(Uri)} when it
   * has a Uri, and returns null when it has neither.
   */
  default ListenableFuture decode(DecodeRequest req) {
    byte[] bytes = req.bytes;
    // Bytes take precedence. When a request has both bytes and a uri, the uri is ignored.
    if (bytes != null) {
      return decodeBytes(bytes);
    }
    Uri uri = req.uri;
    if (uri != null) {
      return decodeUri(uri);
    }
    // A request with neither source yields null, not an error.
    return null;
  }

  /** Decodes a byte-payload source. */
  ListenableFuture decodeBytes(byte[] bytes);

  /** Decodes a source given by a Uri. */
  ListenableFuture decodeUri(Uri uri);
}
