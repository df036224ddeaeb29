/*
 * Interface returning a Rect and a long computed from given layout coordinates, plus the current
 * PlaybackState.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

public interface ItemStateProvider {
    Rect getProgress(LayoutCoordinates libraryItem);
    PlaybackState getPlaybackState();
    long getDuration(LayoutCoordinates libraryItem);
}
