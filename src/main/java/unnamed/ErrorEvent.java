/*
 * Wraps a single error value of any type. Two events are equal when their errors are equal, and
 * two null errors count as equal.
 */
package unnamed;

// ErrorEvent: UI state/event holding its fields (equal by value).
public final class ErrorEvent {
    public final Object error;

    public ErrorEvent(Object error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEvent)) {
            return false;
        }
        ErrorEvent o = (ErrorEvent) other;
        return java.util.Objects.equals(error, o.error);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one value gives 31 for a null error and otherwise 31 plus the error's
        // hash.
        return java.util.Objects.hash(error);
    }

    @Override
    public String toString() {
        return "ErrorEvent(error=" + error + ")";
    }
}
