/*
 * Exposes the androidx.collection scatter-map sizing helpers and its shared empty group array
 * through one holder.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

// androidx.collection's hash table sizing (ScatterMapKt).
public final class HashTableSizing {
    public static final long[] EMPTY_GROUP = ScatterMapKt.EmptyGroup;

    public static int capacityFor(int size) {
        return ScatterMapKt.unloadedCapacity(size);
    }

    public static int normalize(int capacity) {
        return ScatterMapKt.normalizeCapacity(capacity);
    }
}
