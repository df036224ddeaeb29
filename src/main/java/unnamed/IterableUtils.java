/*
 * Gives Java code two Kotlin Iterable conversions: a List copy of the items and a lazy Sequence
 * over them.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** Kotlin's Iterable.toList() and Iterable.asSequence(). */
public final class IterableUtils {
    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Sequence asSequence(Iterable items) {
        return CollectionsKt.asSequence(items);
    }
}
