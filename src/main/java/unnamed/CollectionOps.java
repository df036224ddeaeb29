/*
 * Static wrappers over Kotlin's collection functions for building, sorting and sizing lists, plus
 * one hand-written containsAny; none of them change their arguments.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/** R8-merged kotlin.collections.CollectionsKt. */
public final class CollectionOps {

    /**
     * Element comes first and collection second; the result is the collection's elements followed
     * by the element.
     */
    public static <T> List<T> withItem(T element, Collection<? extends T> collection) {
        return CollectionsKt.plus(collection, element);
    }

    public static IntRange indicesOf(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * Makes the same call as plus below, so the two names give identical results.
     */
    public static <T> List<T> concat(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /**
     * Returns at the first element of iterable that other contains, so the cost depends on
     * other.contains; an empty iterable gives false. Example: [1, 2] against {2, 3} returns true
     * at 2.
     */
    public static boolean containsAny(Iterable iterable, Collection other) {
        for (Object element : iterable) {
            if (other.contains(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the size when iterable is a Collection, otherwise defaultSize, as a capacity hint.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * Kotlin's sortedWith is stable, so elements the comparator ranks equal keep their original
     * order.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
