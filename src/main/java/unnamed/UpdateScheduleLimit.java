/*
 * Keeps the limit exactly as typed, as a String with no parsing, so any text, including empty or
 * null, can be carried and compared with Objects.equals.
 */
package unnamed;

// The new episodes to download typed (the schedule form's limit).
public final class UpdateScheduleLimit implements UiEvent {
    public final String limit;

    public UpdateScheduleLimit(String limit) {
        this.limit = limit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateScheduleLimit)) {
            return false;
        }
        UpdateScheduleLimit other = (UpdateScheduleLimit) obj;
        return java.util.Objects.equals(this.limit, other.limit);
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the text's hash code, or 31 for null.
        return java.util.Objects.hash(limit);
    }

    @Override
    public String toString() {
        return "UpdateScheduleLimit(" + "limit=" + this.limit + ")";
    }
}
