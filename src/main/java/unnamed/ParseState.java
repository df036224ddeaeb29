/*
 * Marks a schedule expression as waiting for its check, holding the cron text. Two states with the
 * same text are equal, including when both texts are null.
 */
package unnamed;

// A schedule expression of the library edit form waiting for its check.
public final class ParseState implements ScheduleStatus {
    public final String cron;

    public ParseState(String cron) {
        this.cron = cron;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParseState)) {
            return false;
        }
        ParseState other = (ParseState) obj;
        // Objects.equals handles a null cron on either side.
        return java.util.Objects.equals(this.cron, other.cron);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(cron);
    }

    @Override
    public String toString() {
        return "ParseState(" + "cron=" + this.cron + ")";
    }
}
