package unnamed;

// R8-merged function object behind ComposeHelpers.sharedFunction (kind 5) and scopeLock (kind 23, a monitor only).
public final class SharedFunction {
    public final byte kind;

    public SharedFunction(byte kind) {
        this.kind = kind;
    }
}
