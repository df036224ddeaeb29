/*
 * Presents the range start to end-1 of an int array as a fixed-size, random-access List of
 * Integer, reading and writing through to the array without copying it. Lookups, equality and
 * hashing walk the array slice directly. subList returns a narrower view over the same array, so a
 * write through set is seen by every view sharing that array.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    /**
     * Shared backing storage; views built from this one point at the same array.
     */
    public final int[] array;
    public final int end;
    public final int start;

    public IntArrayView(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean contains(Object o) {
        // Only Integer arguments can match, so a Long or Short with the same numeric value returns
        // false.
        if (o instanceof Integer) {
            int intValue = ((Number) o).intValue();
            int index = -1;
            for (int i = this.start; i < this.end; i++) {
                if (this.array[i] == intValue) {
                    index = i;
                    break;
                }
            }
            return index != -1;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView) o;
            // Sizes are compared first so the loop below can index both slices with the same i.
            int size = size();
            if (intArrayView.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                // Each view is offset by its own start, so views over different arrays or
                // positions are equal when their slices hold the same values.
                if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                    return false;
                }
            }
            return true;
        }
        // Other lists fall back to AbstractList's element-by-element comparison.
        return super.equals(o);
    }

    @Override
    public Object get(int index) {
        // The index is checked against size() by GeneralValue2 before it is shifted by start.
        GeneralValue2.checkElementIndex(index, size());
        return Integer.valueOf(this.array[this.start + index]);
    }

    @Override
    public int hashCode() {
        // Same formula as List.hashCode, so an equal list of Integer hashes alike; for [1, 2]:
        // 31*1+1 = 32, then 32*31+2 = 994.
        int hash = 1;
        for (int i = this.start; i < this.end; i++) {
            hash = Integer.hashCode(this.array[i]) + (hash * 31);
        }
        return hash;
    }

    @Override
    public int indexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) o).intValue();
        int i2 = this.start;
        while (true) {
            if (i2 < this.end) {
                if (this.array[i2] == intValue) {
                    break;
                }
                i2++;
            } else {
                i2 = -1;
                break;
            }
        }
        if (i2 >= 0) {
            // Converts the array position back to a view index; with start 3, a match at array
            // index 5 returns 2.
            return i2 - this.start;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int lastIndexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) o).intValue();
        // Scans backward from end-1 and stops at start, so the last match in the slice wins.
        int i2 = this.end - 1;
        int i3 = this.start;
        if (i3 <= i2) {
            while (this.array[i2] != intValue) {
                if (i2 == i3) {
                    i2 = -1;
                    break;
                }
                i2--;
            }
        }
        if (i2 >= 0) {
            return i2 - this.start;
        }
        return -1;
    }

    @Override
    public Object set(int index, Object element) {
        // The cast rejects non-Integer values, and a null element fails when it is unboxed at the
        // write, leaving the array unchanged.
        Integer value = (Integer) element;
        GeneralValue2.checkElementIndex(index, size());
        int[] iArr = this.array;
        int oldValue = iArr[this.start + index];
        iArr[this.start + index] = value;
        return oldValue;
    }

    @Override
    public int size() {
        return this.end - this.start;
    }

    @Override
    public List subList(int i, int i2) {
        GeneralValue2.checkFromToIndex(i, i2, size());
        // An empty range gets the shared empty list, so subList never builds a zero-length view;
        // bounds are checked against this view's size before being added to start.
        return i == i2 ? Collections.EMPTY_LIST : new IntArrayView(this.array, this.start + i, this.start + i2);
    }

    @Override
    public String toString() {
        // The capacity allows about five characters per element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.array[this.start]);
        for (int i2 = this.start + 1; i2 < this.end; i2++) {
            sb.append(", ");
            sb.append(this.array[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
