package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8-merged holder: the stdlib members only. */
public final class Helpers {

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
