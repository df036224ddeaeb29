package unnamed;

/** Fails on a state that a caller does not expect. */
public final class Check {
    private Check() {
    }

    /** Throws IllegalStateException with the message followed by the value. */
    public static void require(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
