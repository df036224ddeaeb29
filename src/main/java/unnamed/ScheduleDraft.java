package unnamed;

import java.util.Objects;
import java.util.Set;

// The simple schedule editor's draft, as the schedule list reads it: the interval, the cron weekdays (Sunday = 0)
// of a Custom interval, and the time of day ("6:30") of a Custom or Daily one.
public class ScheduleDraft {
    public final ScheduleFrequency frequency;
    public final Set<Integer> weekdays;
    public final String time;

    public ScheduleDraft(ScheduleFrequency frequency, Set<Integer> weekdays, String time) {
        this.frequency = frequency;
        this.weekdays = weekdays;
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScheduleDraft)) {
            return false;
        }
        ScheduleDraft that = (ScheduleDraft) other;
        return frequency == that.frequency && weekdays.equals(that.weekdays) && time.equals(that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(frequency, weekdays, time);
    }
}
