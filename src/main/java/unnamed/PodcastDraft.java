/*
 * Immutable value holding the six podcast fields a search match can copy. equals and hashCode
 * cover all six, with null strings compared through Objects.equals, so drafts made from matching
 * values compare equal.
 */
package unnamed;

import java.util.Objects;

// The fields a podcast search match offers to copy into the item being edited.
public final class PodcastDraft {
    public final String title;
    public final String author;
    public final String rssFeedUrl;
    public final String itunesId;
    public final String releaseDate;
    public final boolean explicit;

    public PodcastDraft(String title, String author, String rssFeedUrl, String itunesId, String releaseDate, boolean explicit) {
        this.title = title;
        this.author = author;
        this.rssFeedUrl = rssFeedUrl;
        this.itunesId = itunesId;
        this.releaseDate = releaseDate;
        this.explicit = explicit;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof PodcastDraft)) {
            return false;
        }
        PodcastDraft draft = (PodcastDraft) other;
        return Objects.equals(title, draft.title) && Objects.equals(author, draft.author) && Objects.equals(rssFeedUrl, draft.rssFeedUrl)
                && Objects.equals(itunesId, draft.itunesId) && Objects.equals(releaseDate, draft.releaseDate) && explicit == draft.explicit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, author, rssFeedUrl, itunesId, releaseDate, explicit);
    }
}
