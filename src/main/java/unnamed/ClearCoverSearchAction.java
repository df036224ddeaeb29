package unnamed;

// Clears the cover search of the item edit screen.
public final class ClearCoverSearchAction implements UiEvent {
    public static final ClearCoverSearchAction INSTANCE = new ClearCoverSearchAction();

    private ClearCoverSearchAction() {
    }

    @Override
    public String toString() {
        return "ClearCoverSearchAction";
    }
}
