package unnamed;

/** Parse results: a failure carries its error. */
public final class Io {
    public static Object failure(Object error) {
        return error;
    }
}
