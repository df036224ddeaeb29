package unnamed;

import kotlin.jvm.internal.Intrinsics;

// The kotlin.jvm.internal.Intrinsics members that callers reach through this renamed holder.
public final class PrefKeys {
    private PrefKeys() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
