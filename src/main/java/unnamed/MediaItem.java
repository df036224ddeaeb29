/*
 * Bundles one session row's six parts as immutable public fields with value equality: two items
 * are equal when every part is equal, and hashCode mixes the same six so equal items hash alike.
 */
package unnamed;

import java.util.Objects;

// One listening session as the sessions screen lists it.
public class MediaItem {
    public final String id;
    public final TitleInfo title;
    public final TrackInfo track;
    public final TimingInfo timing;
    public final ExternalRef user;
    public final DisplayInfo display;

    public MediaItem(String id, TitleInfo title, TrackInfo track, TimingInfo timing, ExternalRef user, DisplayInfo display) {
        this.id = id;
        this.title = title;
        this.track = track;
        this.timing = timing;
        this.user = user;
        this.display = display;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem item = (MediaItem) other;
        // track and display may be null and are compared null-tolerantly, while id, title, timing
        // and user are dereferenced, so equals needs them non-null.
        return id.equals(item.id) && title.equals(item.title) && Objects.equals(track, item.track) && timing.equals(item.timing)
                && user.equals(item.user) && Objects.equals(display, item.display);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, track, timing, user, display);
    }
}
