package unnamed;

import java.util.Objects;

// The generated RSS feed of a book: its id and address, absent until one is opened.
public final class Pagination {
    public final String id;
    public final String feedUrl;

    public Pagination(String id, String feedUrl) {
        this.id = id;
        this.feedUrl = feedUrl;
    }

    // Every value defaulted (mask bits set): no feed.
    public Pagination(int mask) {
        this(null, null);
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
        return Objects.equals(id, other.id) && Objects.equals(feedUrl, other.feedUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, feedUrl);
    }
}
