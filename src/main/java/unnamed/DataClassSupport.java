package unnamed;

/** Steps of data-class hashCode and toString. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds one int field to a running hash and multiplies by the factor: (acc + value) * factor. */
    public static int hashStep(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static String startToString(String prefix, int first, String between, int second, String suffix) {
        return prefix + first + between + second + suffix;
    }

    public static String finishToString(String head, boolean value, String tail) {
        return head + value + tail;
    }
}
