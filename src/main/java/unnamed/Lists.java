/*
 * Static pass-throughs to Kotlin list functions, plus a factory for a presized ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8-merged holder: the kotlin.collections.CollectionsKt members only. */
public final class Lists {

    /**
     * The index comes first. Any index outside 0 until size, including a negative one, gives null.
     */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List plus(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    /**
     * Both plus overloads append: plus(3, [1, 2]) gives [1, 2, 3], the same as plus([1, 2], 3).
     */
    public static List plus(Object element, Collection collection) {
        return CollectionsKt.plus(collection, element);
    }

    /**
     * Removes every occurrence of each value in elements: [1, 2, 1, 3] minus [1] gives [2, 3].
     */
    public static List minus(Iterable iterable, Iterable elements) {
        return CollectionsKt.minus(iterable, elements);
    }

    /**
     * Keeps the first occurrence of each value, in order: [2, 1, 2] gives [2, 1].
     */
    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List drop(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * capacity only presizes the list, which starts empty. A negative value throws
     * IllegalArgumentException.
     */
    public static List create(int capacity) {
        return new ArrayList(capacity);
    }
}
