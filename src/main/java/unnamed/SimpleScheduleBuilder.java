package unnamed;

import java.util.Set;

// The simple schedule editor's draft as the editor's state holds it.
public class SimpleScheduleBuilder extends ScheduleDraft {
    public SimpleScheduleBuilder(ScheduleFrequency frequency, Set<Integer> weekdays, String time) {
        super(frequency, weekdays, time);
    }

    // Mask bit 1 replaces frequency with Daily; the draft runs every day at midnight.
    public SimpleScheduleBuilder(ScheduleFrequency frequency, int mask) {
        this((mask & 1) != 0 ? ScheduleFrequency.Daily : frequency, CronUtils.ALL_DAYS, "0:00");
    }
}
