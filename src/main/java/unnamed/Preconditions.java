/*
 * Static throwers that never return: the message form raises IllegalArgumentException, the bare
 * form IllegalStateException.
 */
package unnamed;

/** R8-merged exception throwers (require failures). */
public final class Preconditions {

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
