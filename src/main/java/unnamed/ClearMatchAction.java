package unnamed;

// ClearMatchAction: a UI event/state object with one instance.
public final class ClearMatchAction implements UiEvent {
    public static final ClearMatchAction INSTANCE = new ClearMatchAction();

    private ClearMatchAction() {
    }

    @Override
    public String toString() {
        return "ClearMatchAction";
    }
}
