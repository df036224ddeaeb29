package unnamed;

/** A data-class hashCode step for a long field: (acc + Long.hashCode(value)) * m. */
public final class LongHash {
    private LongHash() {
    }

    public static int combine(int acc, int m, long value) {
        return (acc + Long.hashCode(value)) * m;
    }
}
