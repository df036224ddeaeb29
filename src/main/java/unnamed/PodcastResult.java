/*
 * Immutable holder of one search match: the six fields PodcastDraft carries plus the cover and the
 * genre list. It defines no equals or hashCode, so two results compare by identity.
 */
package unnamed;

import java.util.List;

// One podcast found by the match search.
public final class PodcastResult {
    public final String title;
    public final String author;
    public final String rssFeedUrl;
    public final String itunesId;
    public final String releaseDate;
    public final boolean explicit;
    public final String cover;
    public final List genres;

    public PodcastResult(String title, String author, String rssFeedUrl, String itunesId, String releaseDate,
            boolean explicit, String cover, List genres) {
        this.title = title;
        this.author = author;
        this.rssFeedUrl = rssFeedUrl;
        this.itunesId = itunesId;
        this.releaseDate = releaseDate;
        this.explicit = explicit;
        this.cover = cover;
        this.genres = genres;
    }
}
