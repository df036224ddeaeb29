package unnamed;

import java.util.Objects;

// The part of a book to play, in seconds of the whole book (start to end).
public final class ClipRange {
    public final double start;
    public final double end;

    public ClipRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClipRange && ((ClipRange) o).start == start && ((ClipRange) o).end == end;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }
}
