package unnamed;

// A weekday chip of the library form's scan schedule tapped (kind 2): the day switched in the simple schedule.
public final class ToggleSelection implements NoArgCallback {
    public final byte kind;
    public final int value;
    public final Action action;
    public final SectionState state;

    public ToggleSelection(byte kind, int value, Action action, SectionState state) {
        this.kind = kind;
        this.value = value;
        this.action = action;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return action.invoke(new SetFlagRequest(value));
    }
}
