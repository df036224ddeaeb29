/*
 * Carries one function as an edit action, with equals, hashCode and toString all built from that
 * function alone.
 */
package unnamed;

// A date of the share editor was picked; transform gives the new range.
public final class DateSelected implements EditAction {
    public final java.util.function.Function transform;

    public DateSelected(java.util.function.Function transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateSelected)) {
            return false;
        }
        DateSelected other = (DateSelected) obj;
        // Objects.equals lets a null transform match only another null one; otherwise the
        // function's own equals decides.
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "DateSelected(" + "transform=" + this.transform + ")";
    }
}
