/*
 * Wraps one Compose State holder as a value object, and compares, hashes and prints it through
 * that holder.
 */
package unnamed;

import androidx.compose.runtime.State;

// LongState: UI state/event holding its fields (equal by value).
public final class LongState {
    public final State valueState;

    public LongState(State valueState) {
        this.valueState = valueState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongState)) {
            return false;
        }
        LongState o = (LongState) other;
        // Equality goes to the State object's own equals, so two wrappers match when they hold the
        // same object or equal ones.
        return java.util.Objects.equals(valueState, o.valueState);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(valueState);
    }

    @Override
    public String toString() {
        return "LongState(valueState=" + valueState + ")";
    }
}
