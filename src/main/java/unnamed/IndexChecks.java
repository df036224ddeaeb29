package unnamed;

import com.google.common.base.Preconditions;

/** Guava's element index check, as the tree's primitive lists call it. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
