package unnamed;

/** Kotlin's error(message): throws IllegalStateException. */
public final class CommonLambdas {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
