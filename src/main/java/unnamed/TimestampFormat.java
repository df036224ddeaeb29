/*
 * Builds a kotlinx-datetime LocalDateTimeFormat from a built structure once, at construction, so
 * TimestampParser can parse with it repeatedly.
 */
package unnamed;

import kotlinx.datetime.format.LocalDateTimeFormat;
import kotlinx.datetime.internal.format.CachedFormatStructure;

// kotlinx-datetime's LocalDateTime format from a built structure.
public final class TimestampFormat {
    public final LocalDateTimeFormat format;

    public TimestampFormat(CachedFormatStructure structure) {
        this.format = new LocalDateTimeFormat(structure);
    }
}
