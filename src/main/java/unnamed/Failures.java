/*
 * Static helpers that always throw, one per kind of failure, so a failed check ends with one call.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** R8-merged exception throwers (require/check/when failures). */
public final class Failures {

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Thrown when a when expression over an exhaustive type matches no branch.
     */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Throws with no message.
     */
    public static void unreachable() {
        throw new IllegalStateException();
    }
}
