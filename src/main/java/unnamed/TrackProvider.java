/*
 * Interface that supplies a single TrackOutput through getOutput.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

public interface TrackProvider {

    TrackOutput getOutput();
}
