package unnamed;

// Discards the picked cover of the item edit screen.
public final class DiscardCoverAction implements UiEvent {
    public static final DiscardCoverAction INSTANCE = new DiscardCoverAction();

    private DiscardCoverAction() {
    }

    @Override
    public String toString() {
        return "DiscardCoverAction";
    }
}
