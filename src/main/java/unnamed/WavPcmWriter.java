/*
 * Streams PCM samples from a WAV data chunk into a TrackOutput, one whole-block sample at a time.
 * The constructor checks the block size and builds the track Format. writeBlock sends that Format
 * and the duration. writeSamples then repeatedly buffers input and commits complete blocks with
 * computed timestamps. reset restarts timing and buffering from a new base.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.common.ParserException;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;
import java.math.RoundingMode;

public final class WavPcmWriter implements AudioWriter {
    public final Output source;
    public final TrackOutput sink;
    public final WavFormat format;
    /**
     * Most bytes gathered before a sample is committed: at least one block, otherwise a tenth of a
     * second of audio.
     */
    public final int blockThreshold;
    public final Format muxer;
    public long startPosition;
    public long framesWritten;
    public int bufferedBytes;

    public WavPcmWriter(Output loggingSource, TrackOutput registerTrack, WavFormat fmtChunk, String mimeType, int encoding) throws ParserException {
        this.source = loggingSource;
        this.sink = registerTrack;
        this.format = fmtChunk;

        int channels = fmtChunk.a;
        int sampleRate = fmtChunk.b;
        // Expected bytes per block are fmtChunk.d times channels over 8; for example, 16 and 2
        // give 4. A chunk reporting any other value is rejected as malformed.
        int actualBlockAlign = fmtChunk.d * channels / 8;
        int reportedBlockAlign = fmtChunk.c;
        if (reportedBlockAlign != actualBlockAlign) {
            throw ParserException.createForMalformedContainer("Expected block size: " + actualBlockAlign + "; got: " + reportedBlockAlign, null);
        }

        int byteRate = sampleRate * actualBlockAlign;
        int bitrate = byteRate * 8;
        // At 44100 Hz with 4-byte blocks, the byte rate is 176400, the threshold is 17640 bytes
        // and the bitrate is 1411200.
        this.blockThreshold = Math.max(actualBlockAlign, byteRate / 10);

        Format.Builder builder = new Format.Builder();
        builder.setContainerMimeType(MimeTypes.normalizeMimeType("audio/wav"));
        builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
        builder.setAverageBitrate(bitrate);
        builder.setPeakBitrate(bitrate);
        builder.setMaxInputSize(this.blockThreshold);
        builder.setChannelCount(channels);

        int channelMask = fmtChunk.f;
        // Zero maps to -1; any other value is shifted left by two.
        builder.setChannelMask((channelMask == 0) ? -1 : channelMask << 2);
        builder.setSampleRate(sampleRate);
        builder.setPcmEncoding(encoding);
        this.muxer = builder.build();
    }

    @Override
    public final boolean writeSamples(ExtractorInput input, long maxBytes) throws IOException {
        long remaining = maxBytes;

        // Stops when maxBytes is used up or the buffer reaches the threshold, whichever comes
        // first.
        while (remaining > 0 && this.bufferedBytes < this.blockThreshold) {
            int toRead = (int) Math.min(this.blockThreshold - this.bufferedBytes, remaining);
            // With allowEndOfInput true, end of input returns -1 instead of throwing; the loop
            // then ends and the method reports completion.
            int read = this.sink.sampleData(input, toRead, true);

            if (read == -1) {
                remaining = 0;
                break;
            }

            this.bufferedBytes += read;
            remaining -= read;
        }

        int blockAlign = this.format.c;
        int blocks = this.bufferedBytes / blockAlign;

        if (blocks > 0) {
            // Timestamp of the first buffered frame: startPosition plus framesWritten converted at
            // the sample rate, rounded down. For example, 4410 frames at 44100 Hz add 100000.
            long blockPtsUs = this.startPosition
                    + AudioTags.scaleValue(this.framesWritten, 1000000L, this.format.b, RoundingMode.DOWN);
            int bytesToWrite = blocks * blockAlign;
            int remainingBytes = this.bufferedBytes - bytesToWrite;
            // All whole blocks are committed together as one key-frame sample. The trailing
            // partial bytes are passed as the offset, so they stay pending for the next call.
            this.sink.sampleMetadata(blockPtsUs, 1, bytesToWrite, remainingBytes, null);
            this.framesWritten += blocks;
            this.bufferedBytes = remainingBytes;
        }

        // True means the input ended or maxBytes ran out; false means the buffer filled and the
        // caller should call again.
        return remaining <= 0;
    }

    @Override
    public final void writeBlock(int id, long timestampMs) {
        BlockEvent blockEvent = new BlockEvent(this.format, 1, id, timestampMs);
        this.source.writeEvent(blockEvent);
        // Sends the track Format to the sink, then the duration carried by the event.
        this.sink.format(this.muxer);
        this.sink.durationUs(blockEvent.timeUs);
    }

    @Override
    public final void reset(long timestampMs) {
        // Sets the new base added to every timestamp and discards buffered and counted frames, so
        // timing restarts from this value.
        this.startPosition = timestampMs;
        this.bufferedBytes = 0;
        this.framesWritten = 0;
    }
}
