package unnamed;

// Library editor action (no arguments): reset the folder selection.
public final class ResetSelectionRequest implements LibraryAction {
    public static final ResetSelectionRequest INSTANCE = new ResetSelectionRequest();

    private ResetSelectionRequest() {
    }

    @Override
    public String toString() {
        return "ResetSelectionRequest";
    }
}
