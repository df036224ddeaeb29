package unnamed;

// The longs that a LongArrayBuilder built (kotlin's ULongArray holds such an array; Java cannot make one).
public final class UnsignedLongArray {
    public final long[] values;

    public UnsignedLongArray(long[] values) {
        this.values = values;
    }
}
