/*
 * Identifies an episode file by its relative path and file name, acting as a value key. equals
 * compares both fields, hashCode mixes them with the multiplier 31, and toString prints both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PodcastEpisodeKey {
    public final String relativePath;
    public final String filename;

    public PodcastEpisodeKey(String relativePath, String filename) {
        this.relativePath = relativePath;
        this.filename = filename;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastEpisodeKey)) {
            return false;
        }
        PodcastEpisodeKey podcastEpisodeKey = (PodcastEpisodeKey) obj;
        // relativePath is compared with equals and must be non-null on this key, while filename
        // goes through Intrinsics.areEqual.
        return this.relativePath.equals(podcastEpisodeKey.relativePath) && Intrinsics.areEqual(this.filename, podcastEpisodeKey.filename);
    }

    public final int hashCode() {
        // Example: a relativePath hash of 2 and a filename hash of 5 give 2 * 31 + 5 = 67. Both
        // fields are dereferenced here, so filename must be non-null even though equals accepts a
        // null filename through Intrinsics.areEqual.
        return this.filename.hashCode() + (this.relativePath.hashCode() * 31);
    }

    public final String toString() {
        return HashUtil.f("PodcastEpisodeKey(relativePath=", this.relativePath, ", filename=", this.filename, ")");
    }
}
