/*
 * Holds one pf2 transform as a SyncEvent; unlike value comparison, equality here needs the very
 * same transform instance.
 */
package unnamed;

// Replaces the sync snapshot with transform applied to it.
public final class UpdateEvent implements SyncEvent {
    public final pf2 transform;

    public UpdateEvent(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateEvent)) {
            return false;
        }
        UpdateEvent other = (UpdateEvent) obj;
        // Identity test on the transform; equal instances always share a hash, as hashCode below
        // reads the same object.
        return this.transform == other.transform;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UpdateEvent(" + "transform=" + this.transform + ")";
    }
}
