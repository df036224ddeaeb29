/*
 * Outcome of a request, held as a success flag plus a value and an error. It is compared, hashed
 * and printed by all three fields.
 */
package unnamed;

// The outcome of a request: its value on success, its error otherwise.
public class ResultState {
    public final boolean success;
    public final Object value;
    public final Object error;

    public ResultState(boolean success, Object value, Object error) {
        this.success = success;
        this.value = value;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultState)) {
            return false;
        }
        ResultState other = (ResultState) obj;
        // Nothing ties the flag to which of value or error is set, so all three are checked. For
        // example, two results with the same value but different flags are not equal.
        return this.success == other.success
                && java.util.Objects.equals(this.value, other.value)
                && java.util.Objects.equals(this.error, other.error);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes success, so equal results hash alike and the flag takes part in the
        // hash.
        return java.util.Objects.hash(success, value, error);
    }

    @Override
    public String toString() {
        return "ResultState(" + "success=" + this.success + ", " + "value=" + this.value + ", " + "error=" + this.error + ")";
    }
}
