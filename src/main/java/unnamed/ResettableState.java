/*
 * Holder of one MutableStateFlow; equality, hashCode and toString all go through that flow object.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

// ResettableState: UI state/event holding its fields (equal by value).
public final class ResettableState {
    public final MutableStateFlow stateFlow;

    public ResettableState(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResettableState)) {
            return false;
        }
        ResettableState o = (ResettableState) other;
        // The flows themselves are compared, not the values they currently hold, so two holders
        // with equal values can still differ.
        return java.util.Objects.equals(stateFlow, o.stateFlow);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(stateFlow);
    }

    @Override
    public String toString() {
        return "ResettableState(stateFlow=" + stateFlow + ")";
    }
}
