/*
 * An event that carries a transform for the form's primary fields, with value equality and hashing
 * on that one function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Applies transform to the primary fields of the form.
public final class PrimaryFieldChanged {
    public final Function1 transform;

    public PrimaryFieldChanged(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryFieldChanged)) {
            return false;
        }
        PrimaryFieldChanged other = (PrimaryFieldChanged) obj;
        // Equality defers to the transform's own equals, and two null transforms count as equal.
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the field in an array, so the hash is 31 plus the transform's hash,
        // or 31 when it is null.
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "PrimaryFieldChanged(" + "transform=" + this.transform + ")";
    }
}
