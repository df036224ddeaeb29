/*
 * Holds one boolean as a UiEvent; two events are equal when their enabled flags match.
 */
package unnamed;

// The schedule of the item edit screen was switched on or off.
public final class UpdateScheduleEnabled implements UiEvent {
    public final boolean enabled;

    public UpdateScheduleEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateScheduleEnabled)) {
            return false;
        }
        UpdateScheduleEnabled other = (UpdateScheduleEnabled) obj;
        return this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        // The boolean is boxed and hashed: true gives 31 plus 1231, that is 1262, and false gives
        // 31 plus 1237, that is 1268.
        return java.util.Objects.hash(enabled);
    }

    @Override
    public String toString() {
        return "UpdateScheduleEnabled(" + "enabled=" + this.enabled + ")";
    }
}
