package unnamed;

/** A read position in an Input. */
public final class Position {
    public int offset;
}
