package unnamed;

import kotlinx.datetime.format.Padding;

// A date-time format builder's date fields: the year and the month's number, zero-padded.
public final class DateSteps {
    private DateSteps() {
    }

    public static void appendYear(TimestampFormatBuilder builder) {
        builder.builder.year(Padding.ZERO);
    }

    public static void appendMonth(TimestampFormatBuilder builder) {
        builder.builder.monthNumber(Padding.ZERO);
    }
}
