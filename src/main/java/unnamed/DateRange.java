package unnamed;

import java.util.Objects;

// A picked date range: start and end in epoch milliseconds, null while unset.
public final class DateRange {
    public final Long start;
    public final Long end;

    public DateRange(Long start, Long end) {
        this.start = start;
        this.end = end;
    }

    // Default-mask constructor: both ends left unset.
    public DateRange(int mask, boolean marker) {
        this(null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateRange)) {
            return false;
        }
        DateRange that = (DateRange) other;
        return Objects.equals(start, that.start) && Objects.equals(end, that.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }

    @Override
    public String toString() {
        return "DateRange(start=" + start + ", end=" + end + ")";
    }
}
