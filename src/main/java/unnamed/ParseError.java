package unnamed;

/** A failed parse: the code, and for length checks the kind (3 too short, 4 too long). */
public final class ParseError {
    public final int code;
    public final byte kind;

    public ParseError(int code) {
        this(code, (byte) 0);
    }

    public ParseError(int code, byte kind) {
        this.code = code;
        this.kind = kind;
    }
}
