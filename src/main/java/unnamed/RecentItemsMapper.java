/*
 * Maps the outcome of a recent-item lookup: mode 0 converts an ItemListKey through
 * LibrarySessionHelper, and any other mode treats the input as a failure.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class RecentItemsMapper implements Mapper {
    public final byte mode;
    public final MediaSession session;

    public RecentItemsMapper(MediaSession session, byte mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 0:
                return LibrarySessionHelper.mapRecentItem(session, (ItemListKey) object);
            default:
                // The input must be a Throwable here. After logging it, the mapper returns a
                // result with code -1, the current elapsed realtime and a PlaybackError with a
                // default message, in place of an item.
                ValueFactory2.log("MediaSessionImpl", "Failed fetching recent media item at boot time.", (Throwable) object);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return new RecentItemResult(-1, elapsedRealtime, session, new PlaybackError("no error message provided", -1, Bundle.EMPTY), null, 4);
        }
    }
}
