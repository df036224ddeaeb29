/*
 * Wraps another stream and forwards reads, skip and close to it unchanged. available reports a
 * fixed large count until any read reaches end of stream, and 0 after that.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream source;
    /**
     * This is the value available reports. It stays at 1073741824 until end of stream sets it to
     * 0, because bytes read and skipped never lower it.
     */
    public int remaining = 1073741824;

    public LimitedInputStream(InputStream source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        int b = source.read();
        if (b == -1) remaining = 0;
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int n = source.read(b);
        if (n == -1) remaining = 0;
        return n;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = source.read(b, off, len);
        if (n == -1) remaining = 0;
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        return source.skip(n);
    }

    @Override
    public int available() {
        return remaining;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
