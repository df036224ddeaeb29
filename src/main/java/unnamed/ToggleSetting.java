/*
 * Applies one boolean setting to a screen state. invoke casts its argument to ScreenState and
 * returns a copy of the state whose options copy carries value in its first slot.
 */
package unnamed;

// Sets the first boolean option of a screen state (kind 0).
public final class ToggleSetting implements Action {
    public final byte kind;
    public final Boolean value;

    public ToggleSetting(byte kind, Boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object obj) {
        ScreenState state = (ScreenState) obj;
        // value is unboxed here, so it must be set before invoke runs.
        boolean on = this.value;
        return ScreenState.copy$default(state, null, OptionsState.copy$default(state.options, on, false, false, false, false, null, false, false,
                false, false, false, false, null, null, null, 32766), 23);
    }
}
