/*
 * Models one progress record decoded from the server, where any element may be absent. The only
 * constructor takes the decoder's seen bitmask and puts a default in place of each missing
 * element, so absence never makes it throw. equals, hashCode and toString cover all twelve fields,
 * and Companion.serializer() hands out MediaProgressSerializer.
 */
package unnamed;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

// The user's progress in one book or episode, as the server sends it.
@Serializable
public final class MediaProgress {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String libraryItemId;
    public final String episodeId;
    public final String mediaItemType;
    public final float duration;
    public final float progress;
    public final float currentTime;
    public final boolean isFinished;
    public final boolean hideFromContinueListening;
    public final long lastUpdate;
    public final long startedAt;
    public final Long finishedAt;

    public MediaProgress(int seen, String id, String libraryItemId, String episodeId, String mediaItemType,
                         float duration, float progress, float currentTime, boolean isFinished,
                         boolean hideFromContinueListening, long lastUpdate, long startedAt, Long finishedAt) {
        // Bit n of seen marks the n-th property in declaration order as present. Each absent one
        // gets a fixed default: an empty string for the ids and type, null for episodeId and
        // finishedAt, 0 for numbers, false for flags. For example, seen 0x3 keeps only id and
        // libraryItemId.
        this.id = (seen & 1) == 0 ? "" : id;
        this.libraryItemId = (seen & 2) == 0 ? "" : libraryItemId;
        this.episodeId = (seen & 4) == 0 ? null : episodeId;
        this.mediaItemType = (seen & 8) == 0 ? "" : mediaItemType;
        this.duration = (seen & 0x10) == 0 ? 0f : duration;
        this.progress = (seen & 0x20) == 0 ? 0f : progress;
        this.currentTime = (seen & 0x40) == 0 ? 0f : currentTime;
        // && makes an unseen flag false whatever value was passed.
        this.isFinished = (seen & 0x80) != 0 && isFinished;
        this.hideFromContinueListening = (seen & 0x100) != 0 && hideFromContinueListening;
        this.lastUpdate = (seen & 0x200) == 0 ? 0L : lastUpdate;
        this.startedAt = (seen & 0x400) == 0 ? 0L : startedAt;
        this.finishedAt = (seen & 0x800) == 0 ? null : finishedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaProgress)) {
            return false;
        }
        MediaProgress o = (MediaProgress) other;
        // id, libraryItemId and mediaItemType are dereferenced directly, relying on them being
        // non-null; when one is absent the constructor has already stored an empty string.
        return id.equals(o.id) && libraryItemId.equals(o.libraryItemId) && Objects.equals(episodeId, o.episodeId)
                && mediaItemType.equals(o.mediaItemType) && Float.compare(duration, o.duration) == 0
                && Float.compare(progress, o.progress) == 0 && Float.compare(currentTime, o.currentTime) == 0
                && isFinished == o.isFinished && hideFromContinueListening == o.hideFromContinueListening
                && lastUpdate == o.lastUpdate && startedAt == o.startedAt && Objects.equals(finishedAt, o.finishedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, libraryItemId, episodeId, mediaItemType, duration, progress, currentTime,
                isFinished, hideFromContinueListening, lastUpdate, startedAt, finishedAt);
    }

    @Override
    public String toString() {
        return "MediaProgress(id=" + id + ", libraryItemId=" + libraryItemId + ", episodeId=" + episodeId
                + ", mediaItemType=" + mediaItemType + ", duration=" + duration + ", progress=" + progress
                + ", currentTime=" + currentTime + ", isFinished=" + isFinished + ", hideFromContinueListening="
                + hideFromContinueListening + ", lastUpdate=" + lastUpdate + ", startedAt=" + startedAt
                + ", finishedAt=" + finishedAt + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return MediaProgressSerializer.INSTANCE;
        }
    }
}
