package unnamed;

/** R8-merged holder: the stdlib member only (error()). */
public final class zc0 {

    public static void k(String message) {
        throw new IllegalStateException(message);
    }

    // As another build's alignment function (kind 5: a column's items at the top), handed to eo.
    public final byte kind;

    public zc0(byte kind) {
        this.kind = kind;
    }
}
