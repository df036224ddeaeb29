/*
 * Static helpers that each always throw, so a caller can end a failed check with one call; none of
 * them returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/** R8-merged exception throwers (check/require/error failures). */
public final class Errors {

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Uses the same message that Kotlin's require gives when no message is supplied.
     */
    public static void fail() {
        throw new IllegalArgumentException("Failed requirement.");
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The value is appended after the message: fail(7, "Bad size: ") throws with "Bad size: 7".
     */
    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /**
     * The parts are joined with no separators, so any spacing must already be in s1 and s2.
     */
    public static void alreadyRegistered(String s1, Object a, String s2, Object b) {
        throw new IllegalArgumentException(s1 + a + s2 + b);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
