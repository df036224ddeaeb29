/*
 * Thin static wrappers that build lists through Kotlin's listOf, plus one that returns a new empty
 * ArrayList.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8-merged kotlin.collections.CollectionsKt listOf variants. */
public final class ListFactory {

    public static <T> List<T> of(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> ofArray(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Unlike the other methods, this returns a mutable ArrayList the caller can add to.
     */
    public static List<Object> create() {
        return new java.util.ArrayList<>();
    }

    public static <T> List<T> single(T element) {
        return CollectionsKt.listOf(element);
    }
}
