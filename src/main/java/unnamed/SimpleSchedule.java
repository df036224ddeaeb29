package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

// The simple library scan schedule: an interval, the cron weekdays (Sunday = 0) for Custom, and a time of day.
public final class SimpleSchedule {
    public final IntervalType intervalType;
    public final Set<Integer> weekdays;
    public final int hour;
    public final int minute;

    public SimpleSchedule(IntervalType intervalType, Set<Integer> weekdays, int hour, int minute) {
        this.intervalType = intervalType;
        this.weekdays = weekdays;
        this.hour = hour;
        this.minute = minute;
    }

    // Daily at 00:00, every weekday chosen.
    public SimpleSchedule() {
        this(IntervalType.Daily, CronUtils.ALL_DAYS, 0, 0);
    }

    // The cron expression ("minute hour day month weekday"), or null for Custom without weekdays.
    public String buildExpression() {
        switch (intervalType) {
            case Custom:
                if (weekdays.isEmpty()) {
                    return null;
                }
                StringBuilder days = new StringBuilder();
                for (Integer day : new TreeSet<>(weekdays)) {
                    days.append(days.length() == 0 ? "" : ",").append(day);
                }
                return minute + " " + hour + " * * " + days;
            case Daily:
                return minute + " " + hour + " * * *";
            case Every12Hours:
                return "0 */12 * * *";
            case Every6Hours:
                return "0 */6 * * *";
            case Every2Hours:
                return "0 */2 * * *";
            case EveryHour:
                return "0 * * * *";
            case Every30Minutes:
                return "*/30 * * * *";
            default:
                return "*/15 * * * *";
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimpleSchedule)) return false;
        SimpleSchedule that = (SimpleSchedule) other;
        return intervalType == that.intervalType && Objects.equals(weekdays, that.weekdays) && hour == that.hour && minute == that.minute;
    }

    @Override
    public int hashCode() {
        return Objects.hash(intervalType, weekdays, hour, minute);
    }
}
