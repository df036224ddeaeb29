/*
 * Holds one pf2 transform as a MatchEvent and compares by it, so two headers built with equal
 * transforms, or both with null, are equal and hash alike.
 */
package unnamed;

// UpdateHeader: UI state/event holding its fields (equal by value).
public final class UpdateHeader implements MatchEvent {
    public final pf2 transform;

    public UpdateHeader(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateHeader)) {
            return false;
        }
        UpdateHeader o = (UpdateHeader) other;
        return java.util.Objects.equals(transform, o.transform);
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the transform's hash code, or 31 for null.
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UpdateHeader(transform=" + transform + ")";
    }
}
