/*
 * Sink for extracted media samples. A Format is set, sample bytes arrive either read from a
 * DataReader or copied from a ParsableByteArray, and sampleMetadata then describes each sample.
 * The default methods forward to abstract ones, so implementers supply setFormat,
 * readStreamInternal, appendSampleData and sampleMetadata.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.Format;

public interface SampleOutput {
    void setFormat(Format format);

    default void sampleMetadataTimeUs(long timeUs) {}

    default int readFromStream(DataReader extractorInput, int readLength, boolean allowEndOfInput) {
        // Returns whatever readStreamInternal reports, unchanged.
        return readStreamInternal(extractorInput, readLength, allowEndOfInput);
    }


    int readStreamInternal(DataReader extractorInput, int readLength, boolean allowEndOfInput);

    default void sendSampleData(int bytes_count, ParsableByteArray parsableByteArray) {
        // The count moves to the second position and the third argument is always 0.
        appendSampleData(parsableByteArray, bytes_count, 0);
    }

    void appendSampleData(ParsableByteArray parsableByteArray, int length, int allowEndOfInput);

    void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData);
}
