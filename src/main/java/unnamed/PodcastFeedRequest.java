/*
 * Holds the feed URL that asks the server to read a podcast feed. The one-argument constructor is
 * for code, the two-argument one for deserialization, and the Companion returns the matching
 * serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

// Body of POST /api/podcasts/feed.
@Serializable
public final class PodcastFeedRequest {
    public static final Companion Companion = new Companion();
    public final String rssFeed;

    public PodcastFeedRequest(String rssFeed) {
        this.rssFeed = rssFeed;
    }

    public PodcastFeedRequest(String rssFeed, int seen) {
        // Bit 0 of seen marks rssFeed as decoded; without it, the constructor throws a
        // missing-field exception naming that element instead of building the object.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PodcastFeedRequestSerializer.INSTANCE.getDescriptor());
        }
        this.rssFeed = rssFeed;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PodcastFeedRequest && rssFeed.equals(((PodcastFeedRequest) other).rssFeed);
    }

    @Override
    public int hashCode() {
        // Hashes rssFeed alone, matching equals, which compares only that field.
        return rssFeed.hashCode();
    }

    @Override
    public String toString() {
        return "PodcastFeedRequest(rssFeed=" + rssFeed + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return PodcastFeedRequestSerializer.INSTANCE;
        }
    }
}
