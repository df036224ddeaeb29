package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Kotlin's MutableList.sort() under a renamed holder.
public final class ListSorting {
    private ListSorting() {
    }

    public static void sort(List list) {
        CollectionsKt.sort(list);
    }
}
