/*
 * Four static forwards to Kotlin collection functions: F0 removes the first occurrence of element,
 * H0 appends element, U0 builds a list, and first takes the leading item.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/** R8-merged kotlin.collections.CollectionsKt. */
public final class CollectionsKt {

    public static List F0(Iterable iterable, Object element) {
        return kotlin.collections.CollectionsKt.minus(iterable, element);
    }

    /**
     * Element comes before the collection in the argument list.
     */
    public static List H0(Object element, Collection collection) {
        return kotlin.collections.CollectionsKt.plus(collection, element);
    }

    public static List U0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /**
     * Throws NoSuchElementException when iterable is empty.
     */
    public static Object first(Iterable iterable) {
        return kotlin.collections.CollectionsKt.first(iterable);
    }
}
