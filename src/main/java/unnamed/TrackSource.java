/*
 * Supplies track lists from an optional start index and reports whether tracks are available.
 */
package unnamed;

import java.util.List;

public interface TrackSource {
    List getTracks(Integer startIndex);

    boolean isAvailable();
}
