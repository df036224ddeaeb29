package unnamed;

import kotlin.jvm.internal.Intrinsics;

// The kotlin.jvm.internal.Intrinsics member that callers reach through this renamed holder.
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
