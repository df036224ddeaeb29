/*
 * Static pass-throughs to Kotlin collection functions, with some argument orders swapped relative
 * to the library call.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged kotlin.collections.CollectionsKt. */
public final class ListOps {

    /**
     * Removes only the first occurrence of element, so [1, 2, 1] minus 1 gives [2, 1].
     */
    public static List minus(Iterable iterable, Object element) {
        return CollectionsKt.minus(iterable, element);
    }

    /**
     * element is appended after the collection's items: plus(3, [1, 2]) gives [1, 2, 3].
     */
    public static List plus(Object element, Collection collection) {
        return CollectionsKt.plus(collection, element);
    }

    /**
     * Here element goes first: splitBy(3, [1, 2]) gives [3, 1, 2].
     */
    public static List splitBy(Object element, Collection collection) {
        return CollectionsKt.plus(CollectionsKt.listOf(element), collection);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object firstOrNullOf(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static boolean removeWhere(List list, Function1 predicate) {
        // Changes list in place and returns true only if at least one element matched.
        return CollectionsKt.removeAll(list, predicate);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfNotNull(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    public static int binarySearch(List list, Comparable element) {
        // list must be sorted ascending by natural order. A miss returns minus the insertion point
        // minus one, so searching 4 in [1, 3, 5] gives -3.
        return CollectionsKt.binarySearch(list, element, 0, list.size());
    }

    /**
     * A negative n throws IllegalArgumentException, as it does in take.
     */
    public static List drop(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
