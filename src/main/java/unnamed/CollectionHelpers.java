/*
 * Wraps Kotlin collection helpers: a one-element list, distinct, and a joinToString that applies
 * the default-argument mask itself.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged kotlin.collections.CollectionsKt. */
public final class CollectionHelpers {

    public static <T> List<T> singleList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> distinct(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        // Mask bits 1, 2, 4 and 32 mean separator, prefix, postfix and transform take their
        // defaults. The limit is fixed at -1 (no limit) with "..." as truncation. Example: mask 38
        // with separator "/" joins [a, b] as "a/b".
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
