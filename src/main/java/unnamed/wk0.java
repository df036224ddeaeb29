/*
 * Static forwarders to Kotlin collection functions: joining elements into a string, taking the
 * first element, sorting by natural order and sorting with a comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged kotlin.collections.CollectionsKt. */
public final class wk0 {

    public static String C0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionHelpers.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static Object w0(List list) {
        // Throws NoSuchElementException when the list is empty.
        return CollectionsKt.first(list);
    }

    public static List P0(Iterable iterable) {
        // Returns a new list and leaves the input as it was. The elements must be mutually
        // Comparable.
        return CollectionsKt.sorted(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
