package unnamed;

import java.util.Objects;

// A span of the current item in seconds (start to end).
public final class TimeRange {
    public final double start;
    public final double end;

    public TimeRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeRange && ((TimeRange) o).start == start && ((TimeRange) o).end == end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }
}
