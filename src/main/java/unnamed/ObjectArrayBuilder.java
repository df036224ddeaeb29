/*
 * Growable object array for builders: live elements occupy elements[0..size), and ensureCapacity
 * is called before every write. appendAll copies immutable collections in bulk and adds other
 * items one at a time.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ObjectArrayBuilder extends ArrayBuilderBase {
    /**
     * When set, the array may be shared, so the next ensureCapacity copies it even if no growth is
     * needed, then clears the flag.
     */
    public boolean copyOnWrite;
    public Object[] elements;
    public int size;

    public ObjectArrayBuilder(int i) {
        CommonUtils.checkNonnegative("initialCapacity", i);
        this.elements = new Object[i];
        this.size = 0;
    }

    public final void appendElement(Object obj) {
        // Rejects null before the size changes.
        obj.getClass();
        ensureCapacity(1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
    }

    public final void appendAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            ensureCapacity(collection.size());
            if (collection instanceof ImmutableCollectionBase) {
                int i = this.size;
                ImmutableCollectionBase immutableCollectionBase = (ImmutableCollectionBase) collection;
                Object[] objArr = this.elements;
                // copyIntoArray writes from the current size and returns the new size; room for
                // all the items was reserved just above.
                this.size = immutableCollectionBase.copyIntoArray(i, objArr);
                return;
            }
        }
        for (Object objA : iterable) {
            add(objA);
        }
    }

    public final void ensureCapacity(int i) {
        int length = this.elements.length;
        // expandedCapacity derives the target length from the current length and the minimum size
        // needed.
        int iB = expandedCapacity(length, this.size + i);
        // Reallocate when growing or when the current array may be shared
        if (iB > length || this.copyOnWrite) {
            this.elements = Arrays.copyOf(this.elements, iB);
            this.copyOnWrite = false;
        }
    }
}
