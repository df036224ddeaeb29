/*
 * Task whose behaviour is fixed by the constructor that ran, with the fields taking different
 * types per kind. Built from a stream connection, it skips count bytes of the source and sends a
 * reset with ErrorType.CANCEL for stream id index. It then removes that id from the connection's
 * streams while holding the connection's monitor, and an IOException ends it quietly. Built from
 * an ExpectedToken, it returns a message quoting the text at the given position.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import okio.BufferedSource;

public final class StreamCancelTask implements ComposerRef {
    public final byte kind;
    public final Object source;
    public final int index;
    public final Object buffer;
    public final int count;

    public StreamCancelTask(StreamConnection streamConnection, int i, BufferedSource bufferedSource, int i2, boolean z) {
        this.kind = (byte) 0;
        this.source = streamConnection;
        this.index = i;
        this.buffer = bufferedSource;
        this.count = i2;
    }

    @Override // unnamed.ComposerRef
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StreamConnection streamConnection = (StreamConnection) this.source;
                int i = this.index;
                BufferedSource bufferedSource = (BufferedSource) this.buffer;
                int i2 = this.count;
                try {
                    // the callees declare no checked exceptions, so this lets the catch below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    StreamConnection streamConnection2 = streamConnection;
                    // Calling getClass() on sinkLock throws NullPointerException when it is null,
                    // before any bytes are skipped.
                    streamConnection2.sinkLock.getClass();
                    bufferedSource.skip(i2);
                    streamConnection2.frameWriter.sendRstStream(i, ErrorType.CANCEL);
                    // Removal is synchronized on the connection object, so it cannot interleave
                    // with other blocks synchronized on that same connection.
                    synchronized (streamConnection) {
                        streamConnection.streams.remove(i);
                    }
                } catch (IOException unused) {
                }
                return Unit.INSTANCE;
            default:
                ExpectedToken expectedToken = (ExpectedToken) this.source;
                CharSequence charSequence = (CharSequence) this.buffer;
                int i3 = this.index;
                // subSequence ends at index + count + 1, so it takes count + 1 characters: index 3
                // and count 4 give characters 3 to 7. That end must not exceed the text length.
                return "Expected " + expectedToken.label + " but got " + charSequence.subSequence(i3, this.count + i3 + 1).toString();
        }
    }

    public StreamCancelTask(ExpectedToken expectedToken, CharSequence charSequence, int i, int i2) {
        this.kind = (byte) 1;
        this.source = expectedToken;
        this.buffer = charSequence;
        this.index = i;
        this.count = i2;
    }
}
