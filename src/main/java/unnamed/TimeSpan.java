package unnamed;

// A length of time in milliseconds (the sleep timer's remaining time).
public final class TimeSpan {
    public final long value;

    public TimeSpan(long value) {
        this.value = value;
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeSpan && ((TimeSpan) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
