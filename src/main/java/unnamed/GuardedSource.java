/*
 * Forwards reads to a delegate Source and records failures. In mode 0, any exception thrown by
 * read is kept in value; in mode 1, IOExceptions are copied into the wrapped Connection's
 * thrownException. In both modes the exception is rethrown unchanged, so the caller sees the same
 * failure and can inspect it afterward.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class GuardedSource extends ForwardingSource {
    /**
     * Holds the Connection in mode 1, and the last read failure in mode 0.
     */
    public Object value;
    public final byte mode;

    public GuardedSource(Connection connection, Source delegate) {
        super(delegate);
        mode = 1;
        this.value = connection;
    }

    public GuardedSource(Source delegate) {
        super(delegate);
        mode = 0;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        switch (mode) {
            case 0:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    value = e;
                    throw e;
                }
            default:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        ((Connection) value).thrownException = (IOException) e;
                    }
                    throw e;
                }
        }
    }
}
