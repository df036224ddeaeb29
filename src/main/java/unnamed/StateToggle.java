package unnamed;

// Flips a switch of the user form: active (kind 19) or locked (kind 20).
public final class StateToggle implements Action {
    public final byte kind;

    public StateToggle(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        FilterState state = (FilterState) input;
        if (kind == 19) {
            return FilterState.copy(state, null, null, null, null, !state.isActive, null, null, false, 1023 & ~32);
        }
        return FilterState.copy(state, null, null, null, null, false, null, null, !state.isLocked, 1023 & ~256);
    }
}
