package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrower for an exhaustive when with no matching branch. */
public final class WhenErrors {

    public static void noBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
