/*
 * Decompresses bytes from a buffered source into an okio Buffer using a java.util.zip.Inflater.
 * read calls inflate repeatedly until it produces output, the stream ends or the source runs dry.
 * inflate lends the source's head segment to the inflater and afterwards skips only the bytes the
 * inflater actually consumed. pendingInput tracks how many lent bytes are still unconsumed, and
 * close ends the inflater and the source only once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class InflaterSource implements Source {
    public final RealBufferedSource source;
    public final Inflater inflater;
    /**
     * Bytes of the source's head segment last handed to the inflater and not yet skipped.
     */
    public int pendingInput;
    public boolean closed;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        sink.getClass();
        // A zero result means no output this round; looping lets inflate feed fresh input before
        // the end and exhaustion checks decide.
        while (true) {
            long result = inflate(sink, byteCount);
            if (result > 0) {
                return result;
            }
            Inflater inflater = this.inflater;
            // A finished stream, or one waiting for a preset dictionary, is reported as end of
            // input with -1.
            if (inflater.finished() || inflater.needsDictionary()) {
                return -1;
            }
            if (source.exhausted()) {
                throw sneakyThrow(new EOFException("source exhausted prematurely"));
            }
        }
    }

    public final long inflate(Buffer sink, long j) {
        DataFormatException dataFormatException = null;
        Inflater inflater = this.inflater;
        sink.getClass();
        if (!(j >= 0)) {
            String msg = StringFormat.format(j, "byteCount < 0: ");
            IllegalState.failArgument(msg);
            return 0;
        }
        if (closed) {
            IllegalState.fail("closed");
            return 0;
        }
        if (j == 0) {
            return 0;
        }
        try {
            Segment writableSegment = sink.writableSegment$okio(1);
            // Output is capped by both the requested count and the free space left in the
            // 8192-byte segment, so the inflater never writes past it.
            int min = (int) Math.min(j, 8192 - writableSegment.limit);
            boolean needsInput = inflater.needsInput();
            RealBufferedSource source = this.source;
            if (needsInput && !source.exhausted()) {
                Segment segment = source.bufferField.head;
                segment.getClass();
                int i = segment.limit;
                int i2 = segment.pos;
                int i3 = i - i2;
                pendingInput = i3;
                // The inflater reads straight from the segment's array, so these bytes must stay
                // in the source until they are consumed and skipped.
                inflater.setInput(segment.data, i2, i3);
            }
            int inflate = inflater.inflate(writableSegment.data, writableSegment.limit, min);
            int i4 = pendingInput;
            if (i4 != 0) {
                // Consumed bytes are the lent count minus what the inflater still holds; e.g. 100
                // lent with 30 remaining means 70 are skipped and pendingInput drops to 30.
                int remaining = i4 - inflater.getRemaining();
                pendingInput -= remaining;
                source.skip(remaining);
            }
            if (inflate > 0) {
                writableSegment.limit += inflate;
                long j2 = inflate;
                sink.setSize$okio(sink.size() + j2);
                return j2;
            }
            // A segment that received nothing is returned to the pool, so the sink is not left
            // holding an empty segment.
            if (writableSegment.pos == writableSegment.limit) {
                sink.head = writableSegment.pop();
                SegmentPool.recycle(writableSegment);
                return 0;
            }
            return 0;
        } catch (DataFormatException e) {
            dataFormatException = e;
            // A corrupt stream surfaces as an IOException that wraps the DataFormatException.
            throw sneakyThrow(new IOException(dataFormatException));
        }
    }

    @Override
    public final Timeout timeout() {
        return source.source.timeout();
    }

    @Override
    public final void close() {
        if (!closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
