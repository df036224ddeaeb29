package unnamed;

import java.util.Objects;

// Where the playing media starts in its book and how long it is, in seconds.
public final class MediaDetails {
    public final double start;
    public final double length;

    public MediaDetails(double start, double length) {
        this.start = start;
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaDetails && ((MediaDetails) o).start == start && ((MediaDetails) o).length == length;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, length);
    }
}
