/*
 * Holds a pf2 transform as a UiEvent; equals, hashCode and toString all derive from that one
 * field, and null transforms compare equal.
 */
package unnamed;

// Edits the match of the item edit screen; transform gives the new match.
public final class UpdateMatch implements UiEvent {
    public final pf2 transform;

    public UpdateMatch(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMatch)) {
            return false;
        }
        UpdateMatch other = (UpdateMatch) obj;
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the value in a one-element array, giving 31 times 1 plus its hash, or
        // 31 for null.
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UpdateMatch(" + "transform=" + this.transform + ")";
    }
}
