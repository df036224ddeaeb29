/*
 * Both methods throw IllegalStateException carrying the given message and never return normally.
 */
package unnamed;

/** R8-merged exception throwers (error() failures). */
public final class StateErrors {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
