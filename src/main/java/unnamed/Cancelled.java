/*
 * Holds one value; equality and hashing depend only on that value.
 */
package unnamed;

// A request that was cancelled, with the value handed to its callback.
public final class Cancelled {
    public final Object value;

    public Cancelled(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Cancelled)) {
            return false;
        }
        Cancelled other = (Cancelled) obj;
        // Objects.equals treats two nulls as equal, so null values still match.
        return java.util.Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes a one-element array, so a null value gives 31.
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "Cancelled(" + "value=" + this.value + ")";
    }
}
