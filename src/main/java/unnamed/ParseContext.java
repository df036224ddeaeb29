package unnamed;

/** The context that a named parser is built with. */
public final class ParseContext {
}
