package unnamed;

import java.util.Objects;

// The state of PlayerStateHolder: what plays (its mode, title, author and id), the range of the item that the
// player plays (its start in the item and its duration, seconds) and whether it is a book. The player screen's state
// is PlayerUiState (the player actions name it PlayerState too).
public final class PlayerState {
    public final Object status;
    public final String title;
    public final String author;
    public final String itemId;
    public final double start;
    public final double duration;
    public final boolean isMedia;
    public final boolean playing;

    public PlayerState(Object status, String title, String author, String itemId, double start, double duration,
            boolean isMedia) {
        this.status = status;
        this.title = title;
        this.author = author;
        this.itemId = itemId;
        this.start = start;
        this.duration = duration;
        this.isMedia = isMedia;
        this.playing = isMedia;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerState)) {
            return false;
        }
        PlayerState o = (PlayerState) other;
        return Objects.equals(status, o.status) && Objects.equals(title, o.title) && Objects.equals(author, o.author)
                && Objects.equals(itemId, o.itemId) && start == o.start && duration == o.duration
                && isMedia == o.isMedia;
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, title, author, itemId, start, duration, isMedia);
    }

    @Override
    public String toString() {
        return "PlayerState(status=" + status + ", title=" + title + ", itemId=" + itemId + ", start=" + start
                + ", duration=" + duration + ")";
    }
}
