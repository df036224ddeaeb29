/*
 * Event carrying one episode id, compared and hashed by that id alone; for example, two instances
 * built with "e1" are equal and share the string's hash code.
 */
package unnamed;

public final class OpenEpisodeActions implements EpisodeEvent {
    public final String episodeId;

    public OpenEpisodeActions(String episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenEpisodeActions)) {
            return false;
        } else {
            OpenEpisodeActions that = (OpenEpisodeActions)other;
            if (!PrefKeys.equal(episodeId, that.episodeId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because both use only episodeId. A null id throws
        // NullPointerException here.
        return episodeId.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.concat3("OpenEpisodeActions(episodeId=", episodeId, ")");
    }

}
