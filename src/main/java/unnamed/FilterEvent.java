/*
 * Carries the chosen library filter as an event value. Equality and hash depend only on filter, so
 * two events with equal filters, including two null filters, compare equal.
 */
package unnamed;

// A filter of the library screen was chosen.
public final class FilterEvent {
    public final Object filter;

    public FilterEvent(Object filter) {
        this.filter = filter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterEvent)) {
            return false;
        }
        FilterEvent other = (FilterEvent) obj;
        return java.util.Objects.equals(this.filter, other.filter);
    }

    @Override
    public int hashCode() {
        // Objects.hash over a single field gives 31 plus the filter's hash, or 31 when the filter
        // is null.
        return java.util.Objects.hash(filter);
    }

    @Override
    public String toString() {
        return "FilterEvent(" + "filter=" + this.filter + ")";
    }
}
