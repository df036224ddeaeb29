package unnamed;

// Cancel request of the item edit screen.
public final class CancelAction implements UiEvent {
    public static final CancelAction INSTANCE = new CancelAction();

    private CancelAction() {
    }

    @Override
    public String toString() {
        return "CancelAction";
    }
}
