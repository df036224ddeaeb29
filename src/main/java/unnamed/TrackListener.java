/*
 * Adapts the Media3 DownloadManager.Listener: onDownloadChanged forwards each change to the single
 * abstract method, onEvent, and drops the exception argument. The extra hooks declared here
 * default to doing nothing, so implementers need only supply onEvent.
 */
package unnamed;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

public interface TrackListener extends DownloadManager.Listener {
    default void onBegin(DownloadManager track) {
    }

    default void onChanged(DownloadManager track, boolean hasVisuals) {
    }

    default void onEnd(DownloadManager track) {
    }

    void onEvent(DownloadManager track, Download change);

    @Override
    default void onDownloadChanged(DownloadManager track, Download change, Exception finalException) {
        onEvent(track, change);
    }

    default void onReset() {
    }

    default void onUpdated(DownloadManager track, Download change) {
    }
}
