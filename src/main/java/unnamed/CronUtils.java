/*
 * Shared constants for cron schedules plus two pure helpers. One tests a number against a single
 * cron field; the other turns minute-hour cron text or h:m text into zero-padded HH:mm.
 */
package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Set;
import kotlin.text.Regex;

// Helpers for the five-field cron expressions of library and podcast schedules.
public final class CronUtils {
    public static final Set<Integer> ALL_DAYS = Set.of(0, 1, 2, 3, 4, 5, 6);
    public static final Regex WHITESPACE = new Regex("\\s+");
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm");

    private CronUtils() {
    }

    // True when value (within min..max) is matched by one cron field: *, n, a-b, */s, a-b/s and lists of these.
    public static boolean matchesField(int value, int min, int max, String field) {
        // The comma-separated parts are tried in order, and the first part that matches returns
        // true.
        for (String part : field.split(",")) {
            String range = part;
            int step = 1;
            int slash = part.indexOf('/');
            try {
                if (slash >= 0) {
                    range = part.substring(0, slash);
                    step = Integer.parseInt(part.substring(slash + 1));
                }
                int from = min;
                int to = max;
                if (!range.equals("*")) {
                    int dash = range.indexOf('-');
                    from = Integer.parseInt(dash >= 0 ? range.substring(0, dash) : range);
                    // A bare number with a step runs up to max. Example: "5/15" with min 0 and max
                    // 59 covers 5..59, and value 35 matches because (35-5)%15 is 0.
                    to = dash >= 0 ? Integer.parseInt(range.substring(dash + 1)) : slash >= 0 ? max : from;
                }
                // A step of zero or below never matches.
                if (step > 0 && value >= from && value <= to && (value - from) % step == 0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // A number that can't be parsed fails the whole field, even when a later part
                // would have matched.
                return false;
            }
        }
        return false;
    }

    // "30 1 * * *" (or "1:30") gives "01:30"; anything else is returned as it is.
    public static String formatTime(String time) {
        // Text containing a colon is read as hour:minute; other text is split on whitespace and
        // read as cron minute, then hour.
        String[] parts = time.trim().split(time.contains(":") ? ":" : "\\s+");
        try {
            int hour = Integer.parseInt(parts[time.contains(":") ? 0 : 1]);
            int minute = Integer.parseInt(parts[time.contains(":") ? 1 : 0]);
            return String.format("%02d:%02d", hour, minute);
        } catch (RuntimeException e) {
            return time;
        }
    }
}
