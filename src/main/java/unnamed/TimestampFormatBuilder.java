package unnamed;

import kotlinx.datetime.format.LocalDateTimeFormat;
import kotlinx.datetime.internal.format.CachedFormatStructure;

// kotlinx-datetime's LocalDateTime format builder over the given structure (DateSteps, CharSteps, DaySteps and
// TimeSteps append its fields).
public final class TimestampFormatBuilder {
    public final LocalDateTimeFormat.Builder builder;

    public TimestampFormatBuilder(PrefStringPref structure) {
        this.builder = new LocalDateTimeFormat.Builder(structure.structure);
    }

    // The second's fraction with between min and max digits.
    public void appendFraction(int min, int max) {
        builder.secondFraction(min, max);
    }

    public CachedFormatStructure build() {
        return builder.build();
    }
}
