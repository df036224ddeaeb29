package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.Pair;

/** The weekdays of a cron schedule, Sunday = 0, each paired with its bit in a weekday mask. */
public final class WeekdayTable {
    public static final List days = Arrays.asList(new Pair(0, 1), new Pair(1, 2), new Pair(2, 4), new Pair(3, 8),
            new Pair(4, 16), new Pair(5, 32), new Pair(6, 64));

    private WeekdayTable() {
    }
}
