package unnamed;

import kotlinx.datetime.format.Padding;

// A date-time format builder's time fields: hour, minute and second, zero-padded.
public final class TimeSteps {
    private TimeSteps() {
    }

    public static void appendHour(TimestampFormatBuilder builder) {
        builder.builder.hour(Padding.ZERO);
    }

    public static void appendMinute(TimestampFormatBuilder builder) {
        builder.builder.minute(Padding.ZERO);
    }

    public static void appendSecond(TimestampFormatBuilder builder) {
        builder.builder.second(Padding.ZERO);
    }
}
