package unnamed;

// ScheduleValidating: a UI event/state object with one instance.
public final class ScheduleValidating {
    public static final ScheduleValidating INSTANCE = new ScheduleValidating();

    private ScheduleValidating() {
    }

    @Override
    public String toString() {
        return "ScheduleValidating";
    }
}
