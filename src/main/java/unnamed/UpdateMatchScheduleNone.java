/*
 * Holds an int index as a UiEvent; two events are equal when their indexes match, with no range
 * check on the value.
 */
package unnamed;

// Picks the podcast match at index for review.
public final class UpdateMatchScheduleNone implements UiEvent {
    public final int index;

    public UpdateMatchScheduleNone(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMatchScheduleNone)) {
            return false;
        }
        UpdateMatchScheduleNone other = (UpdateMatchScheduleNone) obj;
        return this.index == other.index;
    }

    @Override
    public int hashCode() {
        // The int is boxed and hashed as 31 plus its value, so index 2 hashes to 33.
        return java.util.Objects.hash(index);
    }

    @Override
    public String toString() {
        return "UpdateMatchScheduleNone(" + "index=" + this.index + ")";
    }
}
