package unnamed;

import java.util.List;

// A library's schedules as loaded: its title, active and total counts, and the ScheduleInfo list.
public final class ScheduleData {
    public final String title;
    public final int activeCount;
    public final int totalCount;
    public final List schedules;

    public ScheduleData(String title, int activeCount, int totalCount, List schedules) {
        this.title = title;
        this.activeCount = activeCount;
        this.totalCount = totalCount;
        this.schedules = schedules;
    }
}
