/*
 * Holds one ScheduleMode as a UiEvent; equality, hash and text all come from that field, and a
 * null mode equals only another null mode.
 */
package unnamed;

// The schedule mode of the item edit screen changed.
public final class UpdateScheduleMode implements UiEvent {
    public final ScheduleMode mode;

    public UpdateScheduleMode(ScheduleMode mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateScheduleMode)) {
            return false;
        }
        UpdateScheduleMode other = (UpdateScheduleMode) obj;
        return java.util.Objects.equals(this.mode, other.mode);
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 31 plus the mode's hash code, or 31 for null.
        return java.util.Objects.hash(mode);
    }

    @Override
    public String toString() {
        return "UpdateScheduleMode(" + "mode=" + this.mode + ")";
    }
}
