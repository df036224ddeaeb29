package unnamed;

import kotlin.NoWhenBranchMatchedException;

// R8-merged holder: m = the throw of an exhaustive when that matched no branch.
public final class p54 {
    public static RuntimeException m() {
        throw new NoWhenBranchMatchedException();
    }
}
