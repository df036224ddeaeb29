/*
 * An immutable row of the ProgressEntity table with value semantics: equals, hashCode and toString
 * cover all nine fields. ProgressBinder binds these fields to an insert in declaration order.
 * ProgressReplace clears the table and then writes a list of these rows, one insert each.
 */
package unnamed;

import java.util.Objects;

// A row of the ProgressEntity table.
public final class ProgressEntity {
    public final String id;
    public final String libraryItemId;
    public final String episodeId;
    /**
     * id, libraryItemId and mediaItemType must be non-null for equals, which calls their equals
     * directly. episodeId goes through Objects.equals and may be null.
     */
    public final String mediaItemType;
    public final double progress;
    public final double duration;
    public final double currentTime;
    /**
     * It is a long rather than a boolean because ProgressBinder binds it with bindLong.
     */
    public final long isFinished;
    public final long lastUpdate;

    public ProgressEntity(String id, String libraryItemId, String episodeId, String mediaItemType, double progress,
                          double duration, double currentTime, long isFinished, long lastUpdate) {
        this.id = id;
        this.libraryItemId = libraryItemId;
        this.episodeId = episodeId;
        this.mediaItemType = mediaItemType;
        this.progress = progress;
        this.duration = duration;
        this.currentTime = currentTime;
        this.isFinished = isFinished;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressEntity)) {
            return false;
        }
        ProgressEntity o = (ProgressEntity) other;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==.
        return id.equals(o.id) && libraryItemId.equals(o.libraryItemId) && Objects.equals(episodeId, o.episodeId)
                && mediaItemType.equals(o.mediaItemType) && Double.compare(progress, o.progress) == 0
                && Double.compare(duration, o.duration) == 0 && Double.compare(currentTime, o.currentTime) == 0
                && isFinished == o.isFinished && lastUpdate == o.lastUpdate;
    }

    @Override
    public int hashCode() {
        // The doubles are boxed here, and Double.hashCode agrees with Double.compare, so rows that
        // are equal always have equal hashes.
        return Objects.hash(id, libraryItemId, episodeId, mediaItemType, progress, duration, currentTime, isFinished, lastUpdate);
    }

    @Override
    public String toString() {
        return "ProgressEntity(id=" + id + ", libraryItemId=" + libraryItemId + ", episodeId=" + episodeId + ", mediaItemType="
                + mediaItemType + ", progress=" + progress + ", duration=" + duration + ", currentTime=" + currentTime
                + ", isFinished=" + isFinished + ", lastUpdate=" + lastUpdate + ")";
    }
}
