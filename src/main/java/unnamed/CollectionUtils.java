/*
 * Static pass-throughs to Kotlin's list accessors and list-building functions, several under two
 * names, plus a joinToString that goes through CollectionHelpers so its default mask is decoded in
 * one place.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged kotlin.collections.CollectionsKt. */
public final class CollectionUtils {

    /**
     * Returns null for an empty list; first and last below throw NoSuchElementException instead.
     */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List plus(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List concat(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /**
     * copyOf and toList make the same call and give equal results.
     */
    public static List copyOf(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /**
     * A negative n throws IllegalArgumentException; an n past the size gives an empty list.
     */
    public static List drop(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionHelpers.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
