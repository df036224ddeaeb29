package unnamed;

// The value of a KeyedEntry.
public interface ContentFunction {
}
