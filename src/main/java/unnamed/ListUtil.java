package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

// kotlin.collections' helpers under the name the tree's lookups (FormatHelpers.findLastAtOrBefore, findLastAtOrBelow)
// use: ListUtils', and sortedWith.
public final class ListUtil extends ListUtils {
    private ListUtil() {
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
