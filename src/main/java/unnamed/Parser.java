package unnamed;

/** Reads a value from the input at the given position. */
public interface Parser {
    Object parse(Input input, Position position, int flags);
}
