package unnamed;

/** A mutable int cell (a subscriber id). */
public final class th5 {
    public int k;
}
