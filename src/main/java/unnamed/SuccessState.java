package unnamed;

// SuccessState: UI state/event holding its fields (equal by value).
public final class SuccessState implements ResultState {
    public final Object value;

    public SuccessState(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState o = (SuccessState) other;
        return java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value);
    }

    @Override
    public String toString() {
        return "SuccessState(value=" + value + ")";
    }
}
