package unnamed;

// One schedule input event for EditItemViewModel.updateState; kind 0 to 3 tells the four events apart.
public final class UpdateState {
    public final Object event;
    public final byte kind;

    public UpdateState(Object event, byte kind) {
        this.event = event;
        this.kind = kind;
    }
}
