/*
 * Interface for a source of media samples that reports readiness, checks for errors, reads data
 * into a FormatHolder and InputBuffer with flags, and skips to a position.
 */
package unnamed;

import androidx.media3.exoplayer.FormatHolder;

public interface SampleReader {

  boolean isReady();

  void maybeThrowError();

  int readData(FormatHolder formatHolder, InputBuffer buffer, int readFlags);

  int skipData(long positionUs);

  /**
   * Implementations that do not override this report zero buffered samples.
   */
  default int getBufferedSampleCount() {
    return 0;
  }
}
