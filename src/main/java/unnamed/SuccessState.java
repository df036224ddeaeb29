package unnamed;

// SuccessState: a ResultState that succeeded with its value.
public final class SuccessState extends ResultState {
    public SuccessState(Object value) {
        super(true, value, null);
    }

    @Override
    public String toString() {
        return "SuccessState(value=" + value + ")";
    }
}
