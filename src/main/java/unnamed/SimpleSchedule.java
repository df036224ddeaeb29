package unnamed;

import java.util.Set;
import java.util.TreeSet;

/** A library scan schedule in Simple mode: a fixed interval, or a time of day on every day (Daily) or on chosen weekdays (Custom). */
public final class SimpleSchedule {
    public final IntervalType intervalType;
    public final Set weekdays;
    public final String hour;
    public final String minute;

    public SimpleSchedule(IntervalType intervalType, Set weekdays, String hour, String minute) {
        this.intervalType = intervalType;
        this.weekdays = weekdays;
        this.hour = hour;
        this.minute = minute;
    }

    /** The five-field cron expression ("minute hour * * days"), or null when the time or the days are not valid. */
    public final String buildExpression() {
        switch (intervalType) {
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
            case Every15Minutes:
                return "*/15 * * * *";
            default:
                break;
        }
        int h;
        int m;
        try {
            h = Integer.parseInt(hour.trim());
            m = Integer.parseInt(minute.trim());
        } catch (RuntimeException e) {
            return null;
        }
        if (h < 0 || h > 23 || m < 0 || m > 59) {
            return null;
        }
        String days = "*";
        if (intervalType == IntervalType.Custom && !weekdays.containsAll(CronUtils.ALL_DAYS)) {
            if (weekdays.isEmpty()) {
                return null;
            }
            StringBuilder joined = new StringBuilder();
            for (Object day : new TreeSet<Object>(weekdays)) {
                joined.append(joined.length() == 0 ? "" : ",").append(day);
            }
            days = joined.toString();
        }
        return m + " " + h + " * * " + days;
    }
}
