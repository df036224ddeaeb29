/*
 * Wraps a Function1 for the form's filter fields as an event value. Equality compares the function
 * objects, which for a function without its own equals means the same instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Applies transform to the filter fields of the form.
public final class FilterFieldChanged {
    public final Function1 transform;

    public FilterFieldChanged(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterFieldChanged)) {
            return false;
        }
        FilterFieldChanged other = (FilterFieldChanged) obj;
        return java.util.Objects.equals(this.transform, other.transform);
    }

    @Override
    public int hashCode() {
        // The hash is 31 plus the transform's hash, which matches equality on transform alone.
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "FilterFieldChanged(" + "transform=" + this.transform + ")";
    }
}
