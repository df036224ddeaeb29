/*
 * A pair of int bounds checked at construction, compared and hashed by value. The start is checked
 * first and the end second.
 */
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // Rejects a negative start, for example Interval(-1, 5).
        if (!(start >= 0)) {
            Checks.illegalArgument("negative start index");
        }

        // Requires end to be at least start, so Interval(4, 4) is an allowed empty range and
        // Interval(3, 2) is rejected.
        if (!(end >= start)) {
            Checks.illegalArgument("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Interval)) {
            return false;
        } else {
            Interval interval = (Interval) other;
            if (this.start != interval.start) {
                return false;
            } else {
                return this.end == interval.end;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination, so Interval(1, 2) hashes to 33 and Interval(2, 1) to 63.
        return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return StringFormat.format("Interval(start=", this.start, ", end=", this.end, ")");
    }
}
