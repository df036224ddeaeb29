package unnamed;

/** R8-merged holder: the stdlib member only (error()). */
public final class zc0 {

    public static void k(String message) {
        throw new IllegalStateException(message);
    }
}
