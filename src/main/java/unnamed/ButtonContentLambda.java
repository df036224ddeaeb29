package unnamed;

// ComposeHelpers' empty content slot (kinds 8 and 9).
public final class ButtonContentLambda extends EmptyContentSlot {
    public ButtonContentLambda(byte kind) {
        super(kind);
    }
}
