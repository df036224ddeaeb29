/*
 * Gives subclasses a mutable List whose size and index removal come only from getSize and
 * removeAt. The final overrides keep those two routes fixed.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class FixedSizeList extends AbstractList implements List, KMutableList {
    public FixedSizeList() {
    }

    public abstract int getSize();

    public abstract Object removeAt(int index);

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(final int n) {
        return removeAt(n);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return getSize();
    }

    /**
     * The int argument is ignored.
     */
    public FixedSizeList(int i) {
    }
}
