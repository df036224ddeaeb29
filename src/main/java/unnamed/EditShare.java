/*
 * Holds one id as an edit action whose equality, hash and printed form all come from that id
 * alone.
 */
package unnamed;

// EditShare: UI state/event holding its fields (equal by value).
public final class EditShare implements EditAction {
    public final String id;

    public EditShare(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditShare)) {
            return false;
        }
        EditShare o = (EditShare) other;
        // Objects.equals treats two null ids as equal, so two shares without an id compare equal.
        return java.util.Objects.equals(id, o.id);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return java.util.Objects.hash(id);
    }

    @Override
    public String toString() {
        return "EditShare(id=" + id + ")";
    }
}
