/*
 * Holds a shared zero-length float array in EMPTY; the static initializer also sizes and marks a
 * group array, whose results are then dropped.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrays {
    public static final float[] EMPTY;

    static {
        // Sets up an empty hash table's control bytes; only the empty array is kept
        long[] groups = HashTableSizing.EMPTY_GROUP;
        int capacity = HashTableSizing.capacityFor(0);
        int max;
        if (capacity > 0) {
            max = Math.max(7, HashTableSizing.normalize(capacity));
        } else {
            max = 0;
        }
        if (max != 0) {
            // Rounds max + 8 up to whole 8-byte groups: for max 7, (7 + 15) & ~7 is 16, and 16 >>
            // 3 gives 2 longs.
            int i = (max + 15 & ~7) >> 3;
            groups = new long[i];
            Arrays.fill(groups, 0, i, -9187201950435737472L);
        }
        int i = max >> 3;
        int i1 = (max & 7) << 3;
        long l = groups[i];
        long l1 = 255L << i1;
        groups[i] = l & ~l1 | l1;
        float[] values = new float[max];
        EMPTY = new float[0];
    }
}
