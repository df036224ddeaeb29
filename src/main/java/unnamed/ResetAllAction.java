package unnamed;

// Resets every field of the item edit screen.
public final class ResetAllAction implements UiEvent {
    public static final ResetAllAction INSTANCE = new ResetAllAction();

    private ResetAllAction() {
    }

    @Override
    public String toString() {
        return "ResetAllAction";
    }
}
