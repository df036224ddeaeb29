package unnamed;

// ComposeHelpers' empty content slot (kind 22).
public final class TitleContentLambda extends EmptyContentSlot {
    public TitleContentLambda(byte kind) {
        super(kind);
    }
}
