/*
 * Carries a nullable Boolean toggle value. Equality, hash and text all go by that value, so null,
 * true and false make three distinct events.
 */
package unnamed;

// RememberToggled: UI state/event holding its fields (equal by value).
public final class RememberToggled {
    public final Boolean value;

    public RememberToggled(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RememberToggled)) {
            return false;
        }
        RememberToggled o = (RememberToggled) other;
        return java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "RememberToggled(value=" + value + ")";
    }
}
