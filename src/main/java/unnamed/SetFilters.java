/*
 * A meta event that carries the chosen filters as an untyped object, with equality, hash and text
 * taken from that object.
 */
package unnamed;

// The filters of the library screen were chosen.
public final class SetFilters implements MetaEvent {
    public final Object filters;

    public SetFilters(Object filters) {
        this.filters = filters;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetFilters)) {
            return false;
        }
        SetFilters other = (SetFilters) obj;
        // Equality defers to the filters object's own equals; two null filters compare equal.
        return java.util.Objects.equals(this.filters, other.filters);
    }

    @Override
    public int hashCode() {
        // Wrapping in Objects.hash gives 31 plus the filters' hash, not that hash itself; for null
        // filters the result is 31.
        return java.util.Objects.hash(filters);
    }

    @Override
    public String toString() {
        return "SetFilters(" + "filters=" + this.filters + ")";
    }
}
