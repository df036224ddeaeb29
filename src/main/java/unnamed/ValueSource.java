package unnamed;

/** Something that hands out one value. */
public interface ValueSource {
    Object getValue();
}
