package unnamed;

import kotlin.jvm.internal.Intrinsics;

// The kotlin.jvm.internal.Intrinsics member (x = areEqual) of this holder of another build.
public final class ux2 {
    private ux2() {
    }

    public static boolean x(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
