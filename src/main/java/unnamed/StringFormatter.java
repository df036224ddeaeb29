package unnamed;

import java.util.Map;
import java.util.Set;

// Schedule texts: the cron weekdays (Sunday = 0) and their short labels.
public final class StringFormatter {
    public static final Set<Integer> allDays = CronUtils.ALL_DAYS;
    public static final Map<Integer, String> labels = Map.of(0, "Sun", 1, "Mon", 2, "Tue", 3, "Wed", 4, "Thu", 5, "Fri", 6, "Sat");

    private StringFormatter() {
    }
}
