package unnamed;

import android.net.Uri;

/** An image to decode: its bytes, or the uri to read them from. */
public final class DecodeRequest {
    public final byte[] bytes;
    public final Uri uri;

    public DecodeRequest(byte[] bytes, Uri uri) {
        this.bytes = bytes;
        this.uri = uri;
    }
}
