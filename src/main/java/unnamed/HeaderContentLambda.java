package unnamed;

// ComposeHelpers' empty content slot (kind 7).
public final class HeaderContentLambda extends EmptyContentSlot {
    public HeaderContentLambda(byte kind) {
        super(kind);
    }
}
