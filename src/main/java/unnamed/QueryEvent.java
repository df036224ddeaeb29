/*
 * Wraps one Action, the transform for a changed search query, in an immutable event. Equality,
 * hashing and printing all go by that action alone.
 */
package unnamed;

// The search query changed; transform gives the new query state.
public final class QueryEvent {
    public final Action transform;

    public QueryEvent(Action transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryEvent)) {
            return false;
        }
        QueryEvent other = (QueryEvent) obj;
        // Two events are equal when their transforms are equal under Action's own equals, or when
        // both are null.
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "QueryEvent(" + "transform=" + this.transform + ")";
    }
}
