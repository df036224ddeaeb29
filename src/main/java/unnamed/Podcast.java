/*
 * Serializable podcast media record whose ten fields are compared, hashed and printed as a value.
 * The constructor taking a seen bitmask assigns each field from its argument only when that
 * field's bit is set, and a default otherwise. The other constructor takes every field directly
 * and null-checks only tags, metadata and the schedule. childSerializers supplies lazily built
 * serializers for the two list fields and null for the rest.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class Podcast implements ItemMedia {

    public static final DefaultDescription Companion = new DefaultDescription();
    /**
     * Indexed by field position: only index 2 (tags) and index 4 (episodes) have entries.
     * PUBLICATION mode lets concurrent first uses each run the initializer, but every caller sees
     * the single value that gets published.
     */
    public static final Lazy[] childSerializers;
    public final String libraryItemId;
    public final String coverPath;
    public final List tags;
    public final PodcastMetadata metadata;
    public final List episodes;
    public final boolean autoDownloadEpisodes;
    public final String autoDownloadSchedule;
    public final long lastEpisodeCheck;
    public final int maxEpisodesToKeep;
    public final int maxNewEpisodesToDownload;

    static {
        SerialOption tagsOption = new SerialOption((byte) 15);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, Plugins.lazy(mode, tagsOption), null, Plugins.lazy(mode, new SerialOption((byte) 17)), null, null, null, null, null};
    }

    /**
     * Each field has one bit, in declaration order, from 1 for libraryItemId up to 512 for
     * maxNewEpisodesToDownload. Example: seen 5 (bits 1 and 4) keeps libraryItemId and tags from
     * the arguments. coverPath then becomes null, metadata a default object, episodes empty, the
     * flag false and the numbers 0.
     */
    public Podcast(int seen, String libraryItemId, String coverPath, List tags, PodcastMetadata metadata, List episodes, boolean autoDownloadEpisodes, String autoDownloadSchedule, long lastEpisodeCheck, int maxEpisodesToKeep, int maxNewEpisodesToDownload) {
        if ((seen & 1) == 0) {
            this.libraryItemId = "";
        } else {
            this.libraryItemId = libraryItemId;
        }
        if ((seen & 2) == 0) {
            this.coverPath = null;
        } else {
            this.coverPath = coverPath;
        }
        if ((seen & 4) == 0) {
            this.tags = EmptyItemList.INSTANCE;
        } else {
            this.tags = tags;
        }
        if ((seen & 8) == 0) {
            // An absent metadata becomes a fresh default object rather than null, so hashCode can
            // call metadata.hashCode() directly.
            this.metadata = new PodcastMetadata(8191, null, null, null);
        } else {
            this.metadata = metadata;
        }
        if ((seen & 16) == 0) {
            this.episodes = EmptyItemList.INSTANCE;
        } else {
            this.episodes = episodes;
        }
        if ((seen & 32) == 0) {
            this.autoDownloadEpisodes = false;
        } else {
            this.autoDownloadEpisodes = autoDownloadEpisodes;
        }
        if ((seen & 64) == 0) {
            this.autoDownloadSchedule = "";
        } else {
            this.autoDownloadSchedule = autoDownloadSchedule;
        }
        if ((seen & 128) == 0) {
            this.lastEpisodeCheck = 0L;
        } else {
            this.lastEpisodeCheck = lastEpisodeCheck;
        }
        if ((seen & 256) == 0) {
            this.maxEpisodesToKeep = 0;
        } else {
            this.maxEpisodesToKeep = maxEpisodesToKeep;
        }
        if ((seen & 512) == 0) {
            this.maxNewEpisodesToDownload = 0;
        } else {
            this.maxNewEpisodesToDownload = maxNewEpisodesToDownload;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Podcast)) {
            return false;
        }
        Podcast podcast = (Podcast) other;
        // All ten fields take part. Object fields go through null-safe equality, and primitives
        // are compared with ==.
        if (!Intrinsics.areEqual(this.libraryItemId, podcast.libraryItemId) || !Intrinsics.areEqual(this.coverPath, podcast.coverPath) || !Intrinsics.areEqual(this.tags, podcast.tags) || !Intrinsics.areEqual(this.metadata, podcast.metadata) || !Intrinsics.areEqual(this.episodes, podcast.episodes) || this.autoDownloadEpisodes != podcast.autoDownloadEpisodes || !Intrinsics.areEqual(this.autoDownloadSchedule, podcast.autoDownloadSchedule) || this.lastEpisodeCheck != podcast.lastEpisodeCheck || this.maxEpisodesToKeep != podcast.maxEpisodesToKeep || this.maxNewEpisodesToDownload != podcast.maxNewEpisodesToDownload) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null coverPath contributes 0. Each later field is folded in with a multiplier of 31,
        // in declaration order.
        int idHash = this.libraryItemId.hashCode() * 31;
        String coverPath = this.coverPath;
        int tagsHash = HashCombiner.combineObject((idHash + (coverPath == null ? 0 : coverPath.hashCode())) * 31, 31, this.tags);
        int checkHash = StringFormat.combineLong(HashCombiner.combineString(HashCombiner.combineBoolean(HashCombiner.combineObject((this.metadata.hashCode() + tagsHash) * 31, 31, this.episodes), 31, this.autoDownloadEpisodes), 31, this.autoDownloadSchedule), 31, this.lastEpisodeCheck);
        int keepHash = StringFormat.combineInt(this.maxEpisodesToKeep, checkHash, 31);
        return Integer.hashCode(this.maxNewEpisodesToDownload) + keepHash;
    }

    @Override
    public final String toString() {
        return ConcatUtils.startBuilder("Podcast(libraryItemId=", this.libraryItemId, ", coverPath=", this.coverPath, ", tags=").append(this.tags).append(", metadata=")
                .append(this.metadata).append(", episodes=").append(this.episodes).append(", autoDownloadEpisodes=").append(this.autoDownloadEpisodes)
                .append(", autoDownloadSchedule=").append(this.autoDownloadSchedule).append(", lastEpisodeCheck=").append(this.lastEpisodeCheck)
                .append(", maxEpisodesToKeep=").append(this.maxEpisodesToKeep).append(", maxNewEpisodesToDownload=").append(this.maxNewEpisodesToDownload).append(")")
                .toString();
    }

    public Podcast(String libraryItemId, String coverPath, List tags, PodcastMetadata metadata, List episodes, boolean autoDownloadEpisodes, String autoDownloadSchedule, long lastEpisodeCheck, int maxEpisodesToKeep, int maxNewEpisodesToDownload) {
        // getClass() throws NullPointerException for a null tags, metadata or
        // autoDownloadSchedule. libraryItemId, coverPath and episodes are stored without a check.
        tags.getClass();
        metadata.getClass();
        autoDownloadSchedule.getClass();
        this.libraryItemId = libraryItemId;
        this.coverPath = coverPath;
        this.tags = tags;
        this.metadata = metadata;
        this.episodes = episodes;
        this.autoDownloadEpisodes = autoDownloadEpisodes;
        this.autoDownloadSchedule = autoDownloadSchedule;
        this.lastEpisodeCheck = lastEpisodeCheck;
        this.maxEpisodesToKeep = maxEpisodesToKeep;
        this.maxNewEpisodesToDownload = maxNewEpisodesToDownload;
    }
}
