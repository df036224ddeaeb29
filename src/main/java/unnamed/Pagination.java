package unnamed;

import java.util.Objects;

// The generated RSS feed of a book: its id, address and owner (its meta), absent until one is opened.
public final class Pagination {
    public final String id;
    public final String feedUrl;
    public final FeedOwner owner;

    public Pagination(String id, String feedUrl, FeedOwner owner) {
        this.id = id;
        this.feedUrl = feedUrl;
        this.owner = owner;
    }

    // Every value defaulted (mask bits set): no feed.
    public Pagination(int mask) {
        this(null, null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pagination)) {
            return false;
        }
        Pagination other = (Pagination) obj;
        return Objects.equals(id, other.id) && Objects.equals(feedUrl, other.feedUrl) && Objects.equals(owner, other.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, feedUrl, owner);
    }
}
