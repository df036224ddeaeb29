/*
 * Carries the chosen SortOrder as a value. Two instances are equal, and hash alike, exactly when
 * their orders are equal, with a null order included.
 */
package unnamed;

// The sort order setting changed.
public final class SortOrderChanged {
    public final SortOrder order;

    public SortOrderChanged(SortOrder order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also rejects null, so equals returns false rather than throwing.
        if (!(obj instanceof SortOrderChanged)) {
            return false;
        }
        SortOrderChanged other = (SortOrderChanged) obj;
        return java.util.Objects.equals(this.order, other.order);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(order);
    }

    @Override
    public String toString() {
        return "SortOrderChanged(" + "order=" + this.order + ")";
    }
}
