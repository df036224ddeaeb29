/*
 * Throws when an index, or a half-open range of indexes, falls outside a list of the given size.
 */
package unnamed;

/** The index checks of kotlin.collections.AbstractList's companion (internal to the stdlib). */
public final class GeneralValue2 {
    private GeneralValue2() {
    }

    public static void checkElementIndex(int index, int size) {
        // The index must lie in [0, size), so a size of 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order: (5, 3, 4) throws IndexOutOfBoundsException, while (3,
        // 2, 4) throws IllegalArgumentException. Equal from and to indexes form a valid empty
        // range.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
