/*
 * Static pass-throughs to Kotlin list and map functions, shared by subclasses such as ListUtil.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged kotlin.collections helpers (CollectionsKt, MapsKt). */
public class ListUtils {

    /**
     * Returns null for an empty list instead of throwing.
     */
    public static <T> T lastEntry(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Throws NoSuchElementException on an empty list, unlike lastEntry.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstOf(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static List asList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionHelpers.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /**
     * Throws NoSuchElementException when key is absent rather than returning null. Note that the
     * key is the first parameter.
     */
    public static Object lookup(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /**
     * toMap returns a new map, so later changes to the argument do not appear in the result.
     */
    public static Map toImmutableMap(Map map) {
        return MapsKt.toMap(map);
    }
}
