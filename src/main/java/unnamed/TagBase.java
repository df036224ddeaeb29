package unnamed;

/** Base of the tags that mark parts of a text; kind tells the tag types apart. */
public abstract class TagBase {
    public final byte kind;

    protected TagBase(byte kind) {
        this.kind = kind;
    }
}
