package unnamed;

/** A long boxed as a value (an inline class's box); format is its toString. */
public final class DurationValue {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }

    public static String format(long value) {
        return "DurationValue(value=" + value + ")";
    }
}
