/*
 * Holds one nullable Boolean and compares, hashes and prints by that value, so two instances with
 * the same value, including both null, are equal.
 */
package unnamed;

// ShowFinishedToggled: UI state/event holding its fields (equal by value).
public final class ShowFinishedToggled {
    public final Boolean value;

    public ShowFinishedToggled(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowFinishedToggled)) {
            return false;
        }
        ShowFinishedToggled o = (ShowFinishedToggled) other;
        // Objects.equals treats two null values as equal instead of throwing on a null value.
        return java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "ShowFinishedToggled(value=" + value + ")";
    }
}
