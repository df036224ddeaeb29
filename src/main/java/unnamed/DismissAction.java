package unnamed;

// DismissAction: a UI event/state object with one instance.
public final class DismissAction implements UiEvent {
    public static final DismissAction INSTANCE = new DismissAction();

    private DismissAction() {
    }

    @Override
    public String toString() {
        return "DismissAction";
    }
}
