/*
 * An immutable playback progress snapshot compared by value, so two snapshots with the same four
 * numbers are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

// Position and duration in whole seconds, with the buffered and played fractions of the duration.
public class TimeProgress {
    public final long position;
    public final long duration;
    public final float buffered;
    public final float fraction;

    public TimeProgress(long position, long duration, float buffered, float fraction) {
        this.position = position;
        this.duration = duration;
        this.buffered = buffered;
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimeProgress)) {
            return false;
        }
        TimeProgress p = (TimeProgress) o;
        // All four fields must match, and buffered and fraction compare exactly, so 0.5f and
        // 0.50001f make two snapshots differ.
        return position == p.position && duration == p.duration && buffered == p.buffered && fraction == p.fraction;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal snapshots get equal hashes.
        return Objects.hash(position, duration, buffered, fraction);
    }
}
