/*
 * Callback contract with three hooks: onStart; onEvent, which takes a kind and a ParsableByteArray
 * and may throw ParserException; and onRequest, which takes a timestamp adjuster, an extractor
 * output and a track id generator.
 */
package unnamed;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.ts.TsPayloadReader;

public interface TransferListener2 {
    void onStart();
    void onEvent(int eventKind, ParsableByteArray source) throws ParserException;
    void onRequest(
            TimestampAdjuster refreshTimestampAdjuster,
            ExtractorOutput attachmentsExtractor,
            TsPayloadReader.TrackIdGenerator requestCallback);
}
