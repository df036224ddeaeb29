package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

// Stdlib/coroutines functions under an R8-merged holder name.
public final class KotlinUtils {
    private KotlinUtils() {
    }

    // Iterable.collectionSizeOrDefault: the size of a collection, else the default.
    public static int sizeOrDefault(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    // Maps.mapCapacity: the hash map capacity for that many entries.
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    // kotlinx.coroutines.delay with the caller's continuation.
    public static Object delay(long millis, Continuation<? super kotlin.Unit> continuation) {
        return DelayKt.delay(millis, continuation);
    }

    // The logs' level names: the name lowercased with its first letter upper case ("WARNING" gives "Warning").
    public static String capitalize(String name) {
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        return lower.isEmpty() ? lower : Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
    }
}
