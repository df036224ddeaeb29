/*
 * Growable long buffer: build copies the first size entries into an UnsignedLongArray, and
 * ensureCapacity enlarges values only when it is too small.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilderBase {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        long[] jArrCopyOf = Arrays.copyOf(this.values, this.size);
        return new UnsignedLongArray(jArrCopyOf);
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] jArr = this.values;
        if (jArr.length < i) {
            // Grows to double the length or to i, whichever is larger. From length 4, a request
            // for 5 gives 8 and a request for 20 gives 20.
            int length = jArr.length * 2;
            if (i >= length) {
                length = i;
            }
            long[] jArrCopyOf = Arrays.copyOf(jArr, length);
            this.values = jArrCopyOf;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
