package unnamed;

// UpdateScheduleSomething: UI state/event holding its fields (equal by value): the simple schedule's interval chosen (its place among ScheduleFrequency's).
public final class UpdateScheduleSomething implements UiEvent {
    public final int value;

    public UpdateScheduleSomething(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateScheduleSomething)) {
            return false;
        }
        UpdateScheduleSomething o = (UpdateScheduleSomething) other;
        return java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "UpdateScheduleSomething(value=" + value + ")";
    }
}
