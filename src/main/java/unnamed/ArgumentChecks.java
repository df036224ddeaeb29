package unnamed;

// require(...) failures: IllegalArgumentException with the message.
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
