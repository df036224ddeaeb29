package unnamed;

// Opens the match search of the item edit screen.
public final class OpenMatchAction implements UiEvent {
    public static final OpenMatchAction INSTANCE = new OpenMatchAction();

    private OpenMatchAction() {
    }

    @Override
    public String toString() {
        return "OpenMatchAction";
    }
}
