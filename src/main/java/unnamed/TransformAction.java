/*
 * Wraps one transform as a connection action; equals, hashCode and toString all work from that
 * single field.
 */
package unnamed;

// Replaces the connection state with transform applied to it.
public final class TransformAction implements ConnectionAction {
    public final pf2 transform;

    public TransformAction(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformAction)) {
            return false;
        }
        TransformAction other = (TransformAction) obj;
        // The transforms are compared with ==, so two actions built from equal but distinct
        // transform objects are not equal. Identical objects share a hashCode, so hashCode agrees
        // with this equality.
        return this.transform == other.transform;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "TransformAction(" + "transform=" + this.transform + ")";
    }
}
