/*
 * Extracts a raw AC-3 or E-AC-3 stream by handing chunks of input to an Ac3Reader, which finds
 * frames and writes samples to one track. init must run first so the reader has its track. sniff
 * checks the input on its own, using only peeks. read then streams data until the input ends. The
 * stream is reported as unseekable, so seek only resets the reader and the started flag, and the
 * next read opens a new packet.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Ac3Util;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ts.Ac3Reader;
import androidx.media3.extractor.ts.TsPayloadReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class Ac3Extractor implements Extractor {

    public final Ac3Reader payloadReader;
    /**
     * Reused for every read; its position and limit are reset on each call so the reader sees only
     * the bytes just read.
     */
    public final ParsableByteArray sampleBuffer;

    /**
     * Whether packetStarted has been sent since construction or the last seek.
     */
    public boolean started;

    public Ac3Extractor() {
        payloadReader = new Ac3Reader(null, 0, "audio/ac3");
        sampleBuffer = new ParsableByteArray(2786);
    }

    @Override
    public void init(ExtractorOutput output) {
        // Tracks are created once, with a generator for a single id, before endTracks tells the
        // output that no more tracks will come.
        payloadReader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.endTracks();
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPos = 0;
        // Each pass skips one leading ID3 tag, and startPos adds up their total size so the sync
        // search starts right after the last tag.
        for (; ; ) {
            ((ExtractorInput) input).peekFully(scratch.getData(), 0, 10, false);
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag.
            if (scratch.readUnsignedInt24() != 4801587) {
                ((ExtractorInput) input).resetPeekPosition();
                ((ExtractorInput) input).advancePeekPosition(startPos, false);
                int numValidFrames = 0;
                int validStartPosition = startPos;
                for (; ; ) {
                    ((ExtractorInput) input).peekFully(scratch.getData(), 0, 6, false);
                    scratch.setPosition(0);
                    // 2935 is the AC-3 sync word.
                    if (scratch.readUnsignedShort() != 2935) {
                        ((ExtractorInput) input).resetPeekPosition();
                        validStartPosition++;
                        // The search gives up once the candidate start has moved 8192 bytes past
                        // the tags, and falls through to return false.
                        if (validStartPosition - startPos < 8192) {
                            ((ExtractorInput) input).advancePeekPosition(validStartPosition, false);
                            // A resync breaks the run, so four frames in a row must be found again
                            // from the new start.
                            numValidFrames = 0;
                            continue;
                        }
                    } else {
                        numValidFrames++;
                        if (numValidFrames >= 4) {
                            return true;
                        }

                        byte[] header = scratch.getData();
                        int frameSize;
                        if (header.length < 6) {
                            frameSize = -1;
                        } else if ((header[5] & 0xf8) >> 3 > 10) {
                            // E-AC-3 frames carry their size directly in the header.
                            frameSize = (((header[2] & 7) << 8 | header[3] & 0xff) + 1) * 2;
                        } else {
                            byte sizeCode = header[4];
                            frameSize = Ac3Util.parseAc3SyncframeSize(header);
                        }
                        // Six header bytes were already peeked, so only the rest of the frame is
                        // skipped. For an E-AC-3 header whose byte 2 has low bits 1 and whose byte
                        // 3 is 0xFF, the size is (511 + 1) * 2 = 1024 and the peek advances 1018.
                        // A size of -1 ends the sniff with false.
                        if (frameSize != -1) {
                            ((ExtractorInput) input).advancePeekPosition(frameSize - 6, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            // Skip the ID3 tag, whose size follows the version and flag bytes.
            scratch.skipBytes(3);
            // With a tag size of 1000, startPos grows by 1010 to cover the ten header bytes as
            // well, and the peek skips the 1000 tag bytes after the header already read.
            int tagSize = scratch.readSynchSafeInt();
            startPos += tagSize + 10;
            ((ExtractorInput) input).advancePeekPosition(tagSize, false);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPositionHolder)
            throws IOException {
        int bytesRead = input.read(sampleBuffer.getData(), 0, 2786);
        // -1 tells the caller the input has ended; 0 asks for another call.
        if (bytesRead == -1) {
            return -1;
        }
        // Feed whatever data we have to the reader, regardless of whether the read finished or not.
        sampleBuffer.setPosition(0);
        sampleBuffer.setLimit(bytesRead);
        if (!started) {
            // The first chunk after construction or a seek opens a packet at time zero; later
            // chunks continue that packet.
            payloadReader.packetStarted(0L, 4);
            started = true;
        }
        payloadReader.consume(sampleBuffer);
        return 0;
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public void seek(long position, long secondaryPosition) {
        started = false;
        payloadReader.seek();
    }

}
