package unnamed;

// Toggles the unknown-value option of the item edit screen.
public final class ToggleUnknownAction implements UiEvent {
    public static final ToggleUnknownAction INSTANCE = new ToggleUnknownAction();

    private ToggleUnknownAction() {
    }

    @Override
    public String toString() {
        return "ToggleUnknownAction";
    }
}
