package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

// Kotlin's joinToString and sorted (CollectionsKt) under a renamed holder (wk0's, another build's name).
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return wk0.C0(iterable, separator, prefix, postfix, transform, mask);
    }

    public static List sorted(Iterable iterable) {
        return wk0.P0(iterable);
    }
}
