/*
 * Keys an episode page by item id and episode id with value equality; the constructor checks a
 * kotlinx.serialization field-presence mask.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

// Navigation key of an episode's page (navigation.Episode; the tree's Episode is the feed episode).
public final class EpisodeKey implements ShelfNavKey {
    public final String itemId;
    public final String episodeId;

    public EpisodeKey(String itemId, int seen, String episodeId) {
        // Both low bits must be set: a mask of 1 or 2 means one id was absent and throws the
        // missing-field exception, while a mask of 3 passes.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EpisodeSerializer.INSTANCE.getDescriptor());
        }
        this.itemId = itemId;
        this.episodeId = episodeId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EpisodeKey && itemId.equals(((EpisodeKey) other).itemId)
                && episodeId.equals(((EpisodeKey) other).episodeId);
    }

    @Override
    public int hashCode() {
        return itemId.hashCode() * 31 + episodeId.hashCode();
    }

    @Override
    public String toString() {
        return "Episode(itemId=" + itemId + ", episodeId=" + episodeId + ")";
    }
}
