package unnamed;

// The simple schedule editor's draft; mask bit 1 replaces frequency with Daily.
public class SimpleScheduleBuilder {
    public final ScheduleFrequency frequency;

    public SimpleScheduleBuilder(ScheduleFrequency frequency, int mask) {
        this.frequency = (mask & 1) != 0 ? ScheduleFrequency.Daily : frequency;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SimpleScheduleBuilder && ((SimpleScheduleBuilder) other).frequency == frequency;
    }

    @Override
    public int hashCode() {
        return frequency.hashCode();
    }
}
