/*
 * Static helpers that throw standard exceptions, either unconditionally or when the condition
 * passed in is false.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class Checks {

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Declared to return Void so that a call can stand where a value is expected; it only ever
     * throws.
     */
    public static final Void illegalStateValue(String message) {
        throw new IllegalStateException(message);
    }

    /** kotlin's lateinit access check: always throws UninitializedPropertyAccessException. */
    public static final void check(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int marker;

    public static final void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static final void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message comes first and is used only when the condition is false.
     */
    public static final void requireArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Example: checkNonNegative("count", -2) throws with "count cannot be negative but was: -2";
     * zero passes.
     */
    public static final void checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * Rejects only null; any other value passes.
     */
    public static final void verify(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Raises kotlin's error for a when expression that meets a value none of its branches cover.
     */
    public static final void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
