package unnamed;

// Clears the cover of the item edit screen.
public final class ClearCoverAction implements UiEvent {
    public static final ClearCoverAction INSTANCE = new ClearCoverAction();

    private ClearCoverAction() {
    }

    @Override
    public String toString() {
        return "ClearCoverAction";
    }
}
