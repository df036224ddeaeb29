/*
 * Groups consecutive samples into chunks of up to 16 and reports each chunk to a TrackOutput as
 * one sampleMetadata call. parseSyncHeader must first peek a matching 10-byte header; until then
 * queueSample only runs its offset check and counts nothing. Once synced, queueSample records the
 * first sample's time and flags, sums sizes and keeps the latest offset. flushChunk emits the
 * chunk when the sixteenth sample arrives, or earlier when a caller invokes it.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;
import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;

public final class TrueHdChunkAccumulator {
    public boolean foundSync;
    public int offset;
    public long timeUs;
    public final byte[] syncHeader;
    public int sampleCount;
    public int flags;
    public int size;

    public TrueHdChunkAccumulator() {
        this.syncHeader = new byte[10];
    }

    public final void flushChunk(TrackOutput output, TrackOutput.CryptoData trackOutput) {
        if(this.sampleCount > 0) {
            // One entry covers the whole chunk: the first sample's time and flags, the summed
            // size, and the offset of the last queued sample.
            output.sampleMetadata(this.timeUs, this.flags, this.size, this.offset, trackOutput);
            this.sampleCount = 0;
        }
    }

    public final void parseSyncHeader(ExtractorInput input) throws IOException {
        if (!this.foundSync) {
            byte[] buffer = this.syncHeader;
            int syncWord = 0;
            // peekFully reads without advancing the input, and resetPeekPosition rewinds the peek,
            // so the header bytes stay in place for normal reading.
            input.peekFully(buffer, syncWord, 10);
            input.resetPeekPosition();
            // Bytes 4 to 6 must match fixed values, and byte 7 must be 186 or 187, because the
            // mask 254 clears its low bit.
            if (buffer[4] == -8 && buffer[5] == 114 && buffer[6] == 111) {
                if ((buffer[7] & 254) == 186) {
                    // The sample-count nibble sits in byte 9 when byte 7 is 0xBB, otherwise in byte 8.
                    byte flagsOffset = 8;
                    if ((buffer[7] & 0xff) == 187) {
                        flagsOffset = 9;
                    }
                    byte flags = buffer[flagsOffset];
                    // Example: a flag byte of 0x35 gives (0x35 >> 4) & 7 = 3, so the length is 40
                    // << 3 = 320. Because 40 << n is never zero for n from 0 to 7, any header
                    // passing both checks sets foundSync.
                    int length = 40 << (flags >> 4 & 7);
                    syncWord = length;
                }
            }
            int result = syncWord;
            if (result != 0) {
                this.foundSync = true;
            }
        }
    }

    public final void queueSample(TrackOutput output, long sampleTimeUs, int sampleFlags, int sampleSize, int offset, TrackOutput.CryptoData trackOutput) {
        String message = "TrueHD chunk samples must be contiguous in the sample queue.";
        // The new sample's end must not lie before the stored offset. With a stored offset of 100,
        // offset 60 and size 50 pass (110), but size 30 fails (90).
        boolean result = this.offset <= sampleSize + offset;
        Require.checkWithMessage(message, result);
        if(this.foundSync) {
            int count = this.sampleCount + 1;
            this.sampleCount = count;
            // The first sample of a chunk resets size and fixes the time and flags that the whole
            // chunk will report.
            if(count == 1) {
                this.timeUs = sampleTimeUs;
                this.flags = sampleFlags;
                this.size = 0;
            }

            this.size += sampleSize;
            this.offset = offset;
            // The sixteenth sample triggers a flush, and flushChunk resets sampleCount so the next
            // sample opens a new chunk at count 1.
            if(count >= 16) {
                this.flushChunk(output,trackOutput);
            }
        }
    }
}
