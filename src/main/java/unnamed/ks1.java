/*
 * A UiEvent carrying one int, with value-based equality. equals, hashCode and toString are all
 * derived from that field.
 */
package unnamed;

// ks1: UI state/event holding its fields (equal by value).
public final class ks1 implements UiEvent {
    public final int value;

    public ks1(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ks1)) {
            return false;
        }
        ks1 o = (ks1) other;
        // Both ints are boxed for Objects.equals, which compares Integer values rather than
        // references.
        return java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "ks1(value=" + value + ")";
    }
}
