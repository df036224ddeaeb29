/*
 * An edit action that carries one id string, with equality, hash and text all taken from that id.
 */
package unnamed;

// SetDeletingId: UI state/event holding its fields (equal by value).
public final class SetDeletingId implements EditAction {
    public final String id;

    public SetDeletingId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetDeletingId)) {
            return false;
        }
        SetDeletingId o = (SetDeletingId) other;
        // Objects.equals counts two null ids as equal, so two SetDeletingId(null) are equal.
        return java.util.Objects.equals(id, o.id);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the id in a one-element array, so a null id hashes to 31.
        return java.util.Objects.hash(id);
    }

    @Override
    public String toString() {
        return "SetDeletingId(id=" + id + ")";
    }
}
