package unnamed;

/** A data-class hashCode step for an int field: (acc + value) * m. */
public final class HashMath {
    private HashMath() {
    }

    public static int appendHash(int value, int acc, int m) {
        return (acc + value) * m;
    }
}
