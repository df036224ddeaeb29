package unnamed;

/**
 * Every helper always throws. illegalStateValue has a Void return type only so that it can stand
 * where a value is expected; it never returns.
 */
public abstract class Checks {

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void illegalStateValue(String message) {
        throw new IllegalStateException(message);
    }
}
