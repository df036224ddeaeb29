/*
 * Base class for read-only collections: every mutator throws UnsupportedOperationException.
 * Subclasses supply the element iterator and a partial-view flag, and from these the class builds
 * list conversion, array copies and spliterators. toArray copies elements one by one through
 * copyIntoArray, unless a subclass exposes a backing array with start and end bounds, in which
 * case that range is copied in one step.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public abstract UnmodifiableIterator unmodifiableIterator();

    public abstract boolean isPartialView();

    /**
     * An empty collection maps to the shared RegularImmutableList.EMPTY. Otherwise the elements
     * are snapshotted into a new array and wrapped.
     */
    public ImmutableList asImmutableList() {
        if (isEmpty()) {
            ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
            return RegularImmutableList.EMPTY;
        }
        Object[] elements = toArray(EMPTY_OBJECT_ARRAY);
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.asImmutableList(elements.length, elements);
    }

    /**
     * Elements are written from offset onward, and the method returns the index one past the last
     * written element. Example: offset 2 with three elements fills slots 2 to 4 and returns 5. dst
     * must have room for them.
     */
    public int copyIntoArray(int offset, Object[] dst) {
        UnmodifiableIterator it = unmodifiableIterator();
        while (it.hasNext()) {
            dst[offset] = it.next();
            offset++;
        }
        return offset;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object target) {
        // This works only when the receiver is a PartialView. Any other subclass must override
        // contains, or the cast throws.
        return ((PartialView) this).source.count(target) > 0;
    }

    /**
     * Null means there is no backing array. A subclass that returns an array must also override
     * the start and end methods, which otherwise throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // The Collection-based factory sizes the spliterator from size() and adds SIZED and
        // SUBSIZED to the given characteristics.
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // getClass() makes a null argument throw NullPointerException before any work is done.
        other.getClass();
        int size = size();
        // When the array is big enough it is filled in place, and the slot just after the last
        // element is nulled if there is room. Example: size 3 into length 5 fills slots 0 to 2 and
        // sets slot 3 to null.
        if (other.length >= size) {
            if (other.length > size) {
                other[size] = null;
            }
            copyIntoArray(0, other);
            return other;
        }
        Object[] internalArray = internalArray();
        if (internalArray != null) {
            return Arrays.copyOfRange(internalArray, internalArrayStart(), internalArrayEnd(), other.getClass());
        }
        // Shrinking to length zero first means copyOf allocates a fresh array of the caller's
        // component type without copying the caller's old contents into it.
        if (other.length != 0) {
            other = Arrays.copyOf(other, 0);
        }
        Object[] other2 = Arrays.copyOf(other, size);
        copyIntoArray(0, other2);
        return other2;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_OBJECT_ARRAY);
    }
}
