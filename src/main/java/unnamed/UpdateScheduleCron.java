/*
 * Holds the cron text as a UiAction, equal to another whose text matches by String.equals.
 */
package unnamed;

// Edit-item UI event: the schedule's cron text changed.
public final class UpdateScheduleCron implements UiAction {
    public final String value;

    public UpdateScheduleCron(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // value must be non-null, because equals and hashCode call it directly.
        return this == other || other instanceof UpdateScheduleCron && value.equals(((UpdateScheduleCron) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateScheduleCron(value=" + value + ")";
    }
}
