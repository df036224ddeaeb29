/*
 * Value type that wraps one Pagination as a ChangeTracker. Equality, hashing and the text form all
 * delegate to that single field, so two instances with equal details are equal.
 */
package unnamed;

public final class OpenGeneratedRssFeed implements ChangeTracker {

    public final Pagination details;

    public OpenGeneratedRssFeed(Pagination details) {
        this.details = details;
    }

    @Override
    public int hashCode() {
        // A null details field makes this and equals throw NullPointerException.
        return details.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenGeneratedRssFeed)) return false;
        OpenGeneratedRssFeed that = (OpenGeneratedRssFeed) other;
        return details.equals(that.details);
    }

    @Override
    public String toString() {
        return "OpenGeneratedRssFeed(details=" + details + ")";
    }
}
