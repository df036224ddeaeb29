/*
 * Wraps one pf2 transform as a MatchEvent, equal to another when Objects.equals holds for the two
 * transforms, so two null transforms match.
 */
package unnamed;

// UpdateBody: UI state/event holding its fields (equal by value).
public final class UpdateBody implements MatchEvent {
    public final pf2 transform;

    public UpdateBody(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateBody)) {
            return false;
        }
        UpdateBody o = (UpdateBody) other;
        return java.util.Objects.equals(transform, o.transform);
    }

    @Override
    public int hashCode() {
        // Objects.hash(x) is 31 plus x's hash code, or 31 for null.
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UpdateBody(transform=" + transform + ")";
    }
}
