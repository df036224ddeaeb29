package unnamed;

// ResetAction: a UI event/state object with one instance.
public final class ResetAction implements UiEvent {
    public static final ResetAction INSTANCE = new ResetAction();

    private ResetAction() {
    }

    @Override
    public String toString() {
        return "ResetAction";
    }
}
