/*
 * Reads bytes for one stream of an HTTP/2 connection out of a buffer that other code fills. It
 * blocks on the shared pipe object until data, an error or the end of input arrives. All access to
 * the buffer and flags happens while holding the pipe's monitor, so reads pair with the
 * notifications from writers and from close. After handing bytes to the caller, read may send a
 * window update to the connection, and close reports any bytes it dropped unread.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;
import okhttp3.internal.Util;
import okhttp3.internal.http2.StreamResetException;
import okio.Buffer;
import okio.Source;

/** A source which reads from its buffer.  */
public final class PipeSource implements Source {
    public final Buffer readBuffer = new Buffer();
    public final Buffer writeBuffer = new Buffer();
    public final long timeout;
    /** True if the caller has closed this source.  */
    public boolean closed;
    /** True if no further data will arrive, so an empty buffer ends the read instead of waiting.  */
    public boolean finished;

    public final PipeStream pipe;

    public PipeSource(PipeStream pipe, long timeout, boolean finished) {
        this.pipe = pipe;
        this.timeout = timeout;
        this.finished = finished;
    }

    @Override
    public final IoTimeout timeout() {
        return pipe.timeout;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            // Negative counts skip the loop and go to the illegal-argument path below.
            if (byteCount >= 0L) {
                IOException errorException;
                long bytesRead;
                boolean readAgain;

                do {
                    synchronized (pipe) {
                        readAgain = true;
                        PipeState state = pipe.state;
                        // The read is timed only while the state is closed or finished.
                        boolean timed = state.closed || state.finished;
                        if (timed) {
                            pipe.timeout.enter();
                        }
                        try {
                            // A pending error is ignored once this source is finished, so input
                            // that ended normally still ends normally. A stored exception is
                            // preferred over one built from the error code.
                            if (pipe.errorCode() != null && !finished) {
                                errorException = pipe.error;
                                if (errorException == null) {
                                    errorException = new StreamResetException(Objects.requireNonNull(pipe.errorCode()));
                                }
                            } else {
                                errorException = null;
                            }

                            // Checked after the error is captured, so a closed source reports
                            // closure even when an error is also pending.
                            if (closed) {
                                throw new IOException("stream closed");
                            }

                            Buffer buffer = this.writeBuffer;
                            long w = buffer.size();
                            if (w > 0L) {
                                // Takes at most what is buffered: asking for 8192 bytes with 100
                                // buffered returns 100.
                                bytesRead = buffer.read(sink, Math.min(byteCount, w));
                                // Records the bytes just consumed on the read window before the
                                // update decision below.
                                WindowCounter.update(pipe.readWindow, bytesRead, 0, 2);

                                long r = pipe.readWindow.getUnacknowledged();
                                // A window update is sent once unacknowledged bytes reach half this
                                // side's own initial window. For example, with a window of 65536 this
                                // happens at 32768 bytes. The update is withheld while an error is
                                // pending.
                                if (errorException == null && r >= pipe.connection.okHttpSettings.getInitialWindowSize() / 2) {
                                    pipe.connection.sendWindowUpdate(pipe.id, r);
                                    WindowCounter.update(pipe.readWindow, 0, r, 1);
                                }
                                readAgain = false;
                            } else {
                                if (!finished && errorException == null) {
                                    try {
                                        // wait releases the pipe's monitor until some other code
                                        // calls notify. An interrupt becomes
                                        // InterruptedIOException, and the thread's interrupt flag
                                        // is set again so callers can still see it.
                                        pipe.wait();
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    readAgain = false;
                                }
                                // -1 means nothing was read on this pass. readAgain stays true
                                // only when the loop went through wait, so the buffer and flags
                                // are checked again.
                                bytesRead = -1L;
                            }
                        } finally {
                            if (timed) {
                                pipe.timeout.exit();
                            }
                        }
                    }
                } while (readAgain);

                // After the loop, -1 means no bytes were read, and a captured error takes
                // precedence over a plain end of stream.
                if (bytesRead != -1L) {
                    return bytesRead;
                } else if (errorException != null) {
                    throw errorException;
                } else {
                    return -1L;
                }
            }
            Checks.illegalArgument(StringBuilders.prefixed(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        long bytesDiscarded;
        synchronized (pipe) {
            // Under the lock it marks the source closed, drops unread bytes and wakes any blocked
            // reader, which then fails with stream closed on its next pass.
            closed = true;
            bytesDiscarded = writeBuffer.size();
            writeBuffer.clear();
            pipe.notifyAll();
        }
        if (bytesDiscarded > 0L) {
            TimeZone timeZone = Util.UTC;
            // The discarded byte count is reported through updateWindow after the lock is
            // released.
            pipe.connection.updateWindow(bytesDiscarded);
        }
        // finish runs last, after closed is set and waiting readers have been woken.
        pipe.finish();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
