package unnamed;

// ComposeHelpers' empty content slot (kinds 23 to 25).
public final class ActionContentLambda extends EmptyContentSlot {
    public ActionContentLambda(byte kind) {
        super(kind);
    }
}
