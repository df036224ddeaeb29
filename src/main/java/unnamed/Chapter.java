package unnamed;

// A chapter of the player state: where it starts in the item, in seconds.
public final class Chapter {
    public final double start;

    public Chapter(double start) {
        this.start = start;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Chapter && ((Chapter) o).start == start;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(start);
    }
}
