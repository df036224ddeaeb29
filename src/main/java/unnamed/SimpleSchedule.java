package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

// The simple library scan schedule: an interval, the cron weekdays (Sunday = 0) for Custom, and a time of day (the
// hour and minute as typed).
public final class SimpleSchedule extends Selection {
    public final IntervalType intervalType;
    public final Set<Integer> weekdays;
    public final String hour;
    public final String minute;

    public SimpleSchedule(IntervalType intervalType, Set<Integer> weekdays, String hour, String minute) {
        super(weekdays);
        this.intervalType = intervalType;
        this.weekdays = weekdays;
        this.hour = hour;
        this.minute = minute;
    }

    // Daily at 00:00, every weekday chosen.
    public SimpleSchedule() {
        this(IntervalType.Daily, CronUtils.ALL_DAYS, "0", "0");
    }

    // The cron expression ("minute hour day month weekday"), or null for Custom without weekdays, or for Custom and Daily
    // without an hour (0-23) and a minute (0-59).
    public String buildExpression() {
        Integer hour = StringParsing.toIntOrNull(this.hour.trim());
        Integer minute = StringParsing.toIntOrNull(this.minute.trim());
        boolean timed = intervalType == IntervalType.Custom || intervalType == IntervalType.Daily;
        if (timed && (hour == null || hour < 0 || hour > 23 || minute == null || minute < 0 || minute > 59)) {
            return null;
        }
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
        return intervalType == that.intervalType && Objects.equals(weekdays, that.weekdays) && hour.equals(that.hour)
                && minute.equals(that.minute);
    }

    @Override
    public int hashCode() {
        return Objects.hash(intervalType, weekdays, hour, minute);
    }
}
