package unnamed;

// Data-class hash step for a long field.
public final class LongHash {
    public static int combine(int acc, int m, long v) {
        return (acc + Long.hashCode(v)) * m;
    }
}
