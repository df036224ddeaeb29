package unnamed;

import kotlin.NoWhenBranchMatchedException;

// Thrown where a when over a sealed type meets a value of none of its cases.
public final class Unreachable {
    private Unreachable() {
    }

    public static void throwUnknown() {
        throw new NoWhenBranchMatchedException();
    }
}
