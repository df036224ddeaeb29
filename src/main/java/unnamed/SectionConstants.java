package unnamed;

import dev.halim.shelfdroid.R;
import java.util.List;
import kotlin.Pair;

// The library form's weekday chips: each cron weekday (Sunday = 0) with its label (LibraryScheduleKt.dayNames as
// kotlin pairs).
public final class SectionConstants {
    public static final List options = List.of(new Pair(0, R.string.library_schedule_sunday), new Pair(1, R.string.library_schedule_monday),
            new Pair(2, R.string.library_schedule_tuesday), new Pair(3, R.string.library_schedule_wednesday),
            new Pair(4, R.string.library_schedule_thursday), new Pair(5, R.string.library_schedule_friday),
            new Pair(6, R.string.library_schedule_saturday));

    private SectionConstants() {
    }
}
