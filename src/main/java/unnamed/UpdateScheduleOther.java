/*
 * Carries typed time text as one UI event. Two events are equal, and hash alike, exactly when
 * their texts are equal, null text included.
 */
package unnamed;

// The simple schedule's time of day typed ("6:30").
public final class UpdateScheduleOther implements UiEvent {
    public final String value;

    public UpdateScheduleOther(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof UpdateScheduleOther)) {
            return false;
        }
        UpdateScheduleOther other = (UpdateScheduleOther) obj;
        // Objects.equals lets two events with null text compare equal instead of throwing.
        return java.util.Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "UpdateScheduleOther(" + "value=" + this.value + ")";
    }
}
