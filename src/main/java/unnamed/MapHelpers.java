/*
 * Forwards to Kotlin's toMap. When pairs share a key, the later pair's value wins.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

// Kotlin's toMap over pairs.
public final class MapHelpers {
    private MapHelpers() {
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
