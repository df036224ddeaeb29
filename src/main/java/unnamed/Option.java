/*
 * Pairs a display label with the value it stands for. Options are compared and hashed on both
 * fields, so two options match only when both label and value are equal.
 */
package unnamed;

// A settings option: its label and the value it stands for.
public final class Option {
    public final String label;
    public final Object value;

    public Option(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return false;
        }
        Option other = (Option) obj;
        // Objects.equals lets either field be null, as long as it is null on both sides.
        return java.util.Objects.equals(this.label, other.label) && java.util.Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(label, value);
    }

    @Override
    public String toString() {
        return "Option(" + "label=" + this.label + ", value=" + this.value + ")";
    }
}
