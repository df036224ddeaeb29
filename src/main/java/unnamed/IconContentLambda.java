package unnamed;

// ComposeHelpers' empty content slot (kinds 6 and 7).
public final class IconContentLambda extends EmptyContentSlot {
    public IconContentLambda(byte kind) {
        super(kind);
    }
}
