/*
 * Event holding a nullable Boolean. Equals, hashCode and toString all come from that value, so
 * null acts as a third state that equals only another null.
 */
package unnamed;

// SelectionToggled: UI state/event holding its fields (equal by value).
public final class SelectionToggled {
    public final Boolean value;

    public SelectionToggled(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectionToggled)) {
            return false;
        }
        SelectionToggled o = (SelectionToggled) other;
        // Objects.equals compares boxed Booleans by value, not by identity.
        return java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "SelectionToggled(value=" + value + ")";
    }
}
