/*
 * Forwards to Kotlin's joinToString, turning the mask of defaulted arguments into explicit values.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// kotlin.collections.joinToString; mask bits 1 separator, 2 prefix, 4 postfix, 32 transform (8, 16: limit, truncated) take the defaults.
public final class IterableOps {
    private IterableOps() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        // The limit is always -1 (no limit) with "..." as truncation, so mask bits 8 and 16 change
        // nothing; for example, mask 7 joins with ", " and no prefix or postfix.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
