package unnamed;

// ComposeHelpers' empty content slot (kinds 15 to 18).
public final class LabelContentLambda extends EmptyContentSlot {
    public LabelContentLambda(byte kind) {
        super(kind);
    }
}
