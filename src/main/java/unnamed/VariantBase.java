package unnamed;

/** Base of the classes that share one merged type; kind tells which one an instance is. */
public abstract class VariantBase {
    public final byte kind;

    protected VariantBase(byte kind) {
        this.kind = kind;
    }
}
