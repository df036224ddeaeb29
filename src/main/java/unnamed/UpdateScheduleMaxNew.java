package unnamed;

// UpdateScheduleMaxNew: UI state/event holding its fields (equal by value): a weekday of the simple schedule switched on or off (Sunday = 0).
public final class UpdateScheduleMaxNew implements UiEvent {
    public final int value;

    public UpdateScheduleMaxNew(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateScheduleMaxNew)) {
            return false;
        }
        UpdateScheduleMaxNew o = (UpdateScheduleMaxNew) other;
        return java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "UpdateScheduleMaxNew(value=" + value + ")";
    }
}
