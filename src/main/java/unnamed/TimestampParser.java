package unnamed;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDateTime;

// Parses a timestamp by a format (kotlinx-datetime's DateTimeFormat.parse; a text of another shape throws).
public final class TimestampParser {
    private TimestampParser() {
    }

    public static LocalTimestamp parse(String text, TimestampFormat format) {
        return new LocalTimestamp(ConvertersKt.toJavaLocalDateTime((LocalDateTime) format.format.parse(text)));
    }
}
