/*
 * Precondition checks handed to media3 Assertions. A false expression fails with
 * IllegalStateException from checkState, check and checkWithMessage, and with
 * IllegalArgumentException from checkArgument.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

/** Precondition checks, handed on to media3 Assertions. */
public final class Require {

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void check(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /**
     * The message comes first here but is passed second to Assertions.checkState.
     */
    public static void checkWithMessage(Object message, boolean expression) {
        Assertions.checkState(expression, message);
    }
}
