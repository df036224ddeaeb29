/*
 * Navigation key for the RSS feeds screen with a single INSTANCE; any RssFeeds compares equal.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the RssFeeds screen (no arguments).
@Serializable
public final class RssFeeds implements ShelfNavKey {
    public static final RssFeeds INSTANCE = new RssFeeds();

    private RssFeeds() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RssFeeds;
    }

    @Override
    public int hashCode() {
        // The hash comes from the fixed name, so it stays consistent with equals.
        return "RssFeeds".hashCode();
    }

    @Override
    public String toString() {
        return "RssFeeds";
    }
}
