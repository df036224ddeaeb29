/*
 * Wraps a response body so reads pass through GuardedSource, which is handed this wrapper; content
 * type, length and close go straight to the delegate.
 */
package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/** A response body that keeps the IOException its reads hit, so the call can rethrow it later. */
public final class Connection extends ResponseBody {
    public final ResponseBody delegate;
    public IOException thrownException;
    private final BufferedSource source;

    public Connection(ResponseBody delegate) {
        this.delegate = delegate;
        // Buffered once here, so every source() call returns the same buffer and read position.
        this.source = Okio.buffer(new GuardedSource(this, delegate.source()));
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final BufferedSource source() {
        return source;
    }

    @Override
    public final void close() {
        delegate.close();
    }

    /**
     * Throws the recorded exception unchanged if one is set, and otherwise does nothing, so
     * repeated calls are harmless.
     */
    public final void throwIfCaught() throws IOException {
        if (thrownException != null) {
            throw thrownException;
        }
    }
}
