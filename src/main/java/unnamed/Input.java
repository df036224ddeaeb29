package unnamed;

/** A source a Parser reads from: read takes the value at a position, skip moves past it. */
public abstract class Input {
    public InputBuffer buffer;

    public abstract Object read(Position position);

    public abstract void skip(Position position);
}
