/*
 * Wraps one transform as a UI event with value equality: equals, hashCode and toString all derive
 * from that single field, so two envelopes holding the same transform instance compare equal.
 */
package unnamed;

// Edits the details of the item edit screen; transform gives the new details.
public final class Envelope implements UiEvent {
    public final pf2 transform;

    public Envelope(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Envelope)) {
            return false;
        }
        Envelope other = (Envelope) obj;
        // Objects.equals also treats two null transforms as equal.
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "Envelope(" + "transform=" + this.transform + ")";
    }
}
