/*
 * Identifies one episode of one item as a navigation key, compared, hashed and printed by its two
 * ids, so two keys with equal ids are equal. A second constructor takes a bit mask of decoded
 * fields and rejects the key unless both ids are present.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

// Navigation key of the episode editor.
public final class EditEpisode implements ShelfNavKey {
    public final String itemId;
    public final String episodeId;

    public EditEpisode(String itemId, String episodeId) {
        this.itemId = itemId;
        this.episodeId = episodeId;
    }

    public EditEpisode(String itemId, int seen, String episodeId) {
        // Both low bits must be set. For example, seen 1 gives 1 & 3 = 1, which is not 3, so the
        // missing-field exception is thrown with EditEpisodeSerializer's descriptor.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EditEpisodeSerializer.INSTANCE.getDescriptor());
        }
        this.itemId = itemId;
        this.episodeId = episodeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditEpisode)) {
            return false;
        }
        EditEpisode key = (EditEpisode) other;
        return itemId.equals(key.itemId) && episodeId.equals(key.episodeId);
    }

    @Override
    public int hashCode() {
        return itemId.hashCode() * 31 + episodeId.hashCode();
    }

    @Override
    public String toString() {
        return "EditEpisode(itemId=" + itemId + ", episodeId=" + episodeId + ")";
    }
}
