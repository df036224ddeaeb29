package unnamed;

// R8-merged function object behind ComposeHelpers.defaultFactory (kind 29); callers only hold it.
public final class FactoryLambda {
    public final byte kind;

    public FactoryLambda(byte kind) {
        this.kind = kind;
    }
}
