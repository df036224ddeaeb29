package unnamed;

// ApplyAction: a UI event/state object with one instance.
public final class ApplyAction implements UiEvent {
    public static final ApplyAction INSTANCE = new ApplyAction();

    private ApplyAction() {
    }

    @Override
    public String toString() {
        return "ApplyAction";
    }
}
