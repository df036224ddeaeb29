package unnamed;

import kotlinx.datetime.format.Padding;

// A date-time format builder's day of the month, zero-padded.
public final class DaySteps {
    private DaySteps() {
    }

    public static void appendDay(TimestampFormatBuilder builder) {
        builder.builder.dayOfMonth(Padding.ZERO);
    }
}
