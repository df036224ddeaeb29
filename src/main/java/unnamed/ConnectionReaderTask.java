/*
 * Runs one of several small jobs chosen by kind and always returns Unit. Kinds 0 and 1 pass the
 * value held by a Success or Cancelled subject to a callback. Any kind other than 0, 1 and 2 wraps
 * an ErrorResult's value in an ErrorEvent for the callback. Kind 2 reads an HTTP/2 connection's
 * frames until reading stops, then closes the connection with codes that reflect how it stopped.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class ConnectionReaderTask implements ComposerRef {
    public final byte kind;
    public final Object source;
    public final Object target;

    /**
     * This constructor always selects kind 2.
     */
    public ConnectionReaderTask(Http2Connection http2Connection, FrameReader frameReader) {
        this.kind = (byte) 2;
        this.source = http2Connection;
        this.target = frameReader;
    }

    @Override // unnamed.ComposerRef
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        Object subject = this.source;
        switch (this.kind) {
            case 0:
                ((Callback) receiver).invoke(((Success) subject).value);
                return unit;
            case 1:
                ((Callback) receiver).invoke(((Cancelled) subject).value);
                return unit;
            case 2: {
                Http2Connection http2Connection = (Http2Connection) subject;
                FrameReader frameReader = (FrameReader) receiver;
                ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
                ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
                IOException failure = null;
                try {
                    // The first read gets true and this task as the frame handler. A false result
                    // means the required SETTINGS preface is absent.
                    if (!frameReader.readFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (frameReader.readFrame(false, this)) {
                    }
                    // Reaching here means the frame stream ended normally, so the connection
                    // closes with NO_ERROR and open streams with CANCEL.
                    connectionCode = ErrorCode.NO_ERROR;
                    streamCode = ErrorCode.CANCEL;
                } catch (IOException e) {
                    failure = e;
                    connectionCode = ErrorCode.PROTOCOL_ERROR;
                    streamCode = ErrorCode.PROTOCOL_ERROR;
                } finally {
                    http2Connection.close$okhttp(connectionCode, streamCode, failure);
                    Util.closeQuietly(frameReader);
                }
                return unit;
            }
            default:
                ((Callback) receiver).invoke(new ErrorEvent(((ErrorResult) subject).value));
                return unit;
        }
    }

    public ConnectionReaderTask(Callback callback, Object source, byte kind) {
        this.kind = kind;
        this.target = callback;
        this.source = source;
    }
}
