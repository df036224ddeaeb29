package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

// Schedule texts: the cron weekdays (Sunday = 0) and their short labels; the simple schedule draft's time, problem,
// cron expression, and the draft read back from an expression.
public final class StringFormatter {
    public static final Set<Integer> allDays = CronUtils.ALL_DAYS;
    public static final Map<Integer, String> labels = Map.of(0, "Sun", 1, "Mon", 2, "Tue", 3, "Wed", 4, "Thu", 5, "Fri", 6, "Sat");

    private StringFormatter() {
    }

    // The draft's time of day as "hour:minute" (" 6:5 " gives "6:5"), or null when it is not one (hour 0-23,
    // minute 0-59).
    public static String timeOf(ScheduleDraft draft) {
        String[] parts = draft.time.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            int hour = Integer.parseInt(parts[0].trim());
            int minute = Integer.parseInt(parts[1].trim());
            return hour >= 0 && hour <= 23 && minute >= 0 && minute <= 59 ? hour + ":" + minute : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // "6:5" gives "06:05".
    public static String formatTime(String time) {
        return CronUtils.formatTime(time);
    }

    // What keeps the draft from being a schedule, or null when nothing does.
    public static String validationMessage(ScheduleDraft draft) {
        boolean timed = draft.frequency == ScheduleFrequency.Custom || draft.frequency == ScheduleFrequency.Daily;
        if (draft.frequency == ScheduleFrequency.Custom && draft.weekdays.isEmpty()) {
            return "Choose at least one weekday.";
        }
        return timed && timeOf(draft) == null ? "Enter a time as hours and minutes, for example 06:30." : null;
    }

    // The draft's cron expression ("minute hour day month weekday"), or null while it has a problem.
    public static String expression(ScheduleDraft draft) {
        if (validationMessage(draft) != null) {
            return null;
        }
        switch (draft.frequency) {
            case Custom:
            case Daily: {
                String[] time = timeOf(draft).split(":");
                StringBuilder days = new StringBuilder();
                for (Integer day : new TreeSet<>(draft.weekdays)) {
                    days.append(days.length() == 0 ? "" : ",").append(day);
                }
                boolean everyDay = draft.frequency == ScheduleFrequency.Daily || draft.weekdays.size() == allDays.size();
                return time[1] + " " + time[0] + " * * " + (everyDay ? "*" : days);
            }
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

    // Whether the simple draft stands for the form's cron expression (else choosing a simple schedule replaces it).
    public static boolean fitsSimpleSchedule(EditItemUiState state) {
        String expression = expression(state.simpleScheduleBuilder);
        return expression != null && expression.equals(state.schedule.cronExpression.trim());
    }

    // The simple draft of a cron expression that one can stand for, else null.
    public static SimpleScheduleBuilder fromCron(String cron) {
        for (ScheduleFrequency frequency : ScheduleFrequency.values()) {
            if (frequency != ScheduleFrequency.Custom && frequency != ScheduleFrequency.Daily
                    && expression(new ScheduleDraft(frequency, allDays, "0:00")).equals(cron.trim())) {
                return new SimpleScheduleBuilder(frequency, allDays, "0:00");
            }
        }
        String[] fields = cron.trim().split("\\s+");
        if (fields.length != 5 || !fields[2].equals("*") || !fields[3].equals("*")) {
            return null;
        }
        Set<Integer> days = new LinkedHashSet<>();
        if (!fields[4].equals("*")) {
            for (String day : fields[4].split(",")) {
                if (!day.matches("[0-6]")) {
                    return null;
                }
                days.add(Integer.parseInt(day));
            }
        }
        ScheduleFrequency frequency = days.isEmpty() ? ScheduleFrequency.Daily : ScheduleFrequency.Custom;
        SimpleScheduleBuilder draft = new SimpleScheduleBuilder(frequency, days.isEmpty() ? allDays : days, fields[1] + ":" + fields[0]);
        return cron.trim().equals(expression(draft)) ? draft : null;
    }
}
