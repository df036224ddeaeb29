package unnamed;

import kotlin.NoWhenBranchMatchedException;

// Thrown where a `when` over a sealed action type matched no branch.
public final class Debug {
    private Debug() {
    }

    public static void throwUnsupportedOperation() {
        throw new NoWhenBranchMatchedException();
    }
}
