/*
 * Holds a pf2 transform as a UiEvent and compares by it with Objects.equals, so two schedules with
 * equal or both-null transforms are the same event.
 */
package unnamed;

// UpdateSchedule: UI state/event holding its fields (equal by value).
public final class UpdateSchedule implements UiEvent {
    public final pf2 transform;

    public UpdateSchedule(pf2 transform) {
        this.transform = transform;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSchedule)) {
            return false;
        }
        UpdateSchedule o = (UpdateSchedule) other;
        return java.util.Objects.equals(transform, o.transform);
    }

    @Override
    public int hashCode() {
        // Yields 31 plus the transform's hash code, or 31 when it is null.
        return java.util.Objects.hash(transform);
    }

    @Override
    public String toString() {
        return "UpdateSchedule(transform=" + transform + ")";
    }
}
