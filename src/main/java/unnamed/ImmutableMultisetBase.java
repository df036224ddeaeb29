/*
 * Base for immutable multisets that keeps two lazily built caches: a list view, and a set of
 * distinct entries, each an element with its count. Copying, iteration, equality, hashing and text
 * all work from the distinct-entry set, and copying expands each element by its count into a flat
 * sequence.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableMultisetBase extends ImmutableCollectionBase implements Collection {
    public static final int DEFAULT_SIZE = 0;
    /**
     * Both caches are transient, so they start null again after Java deserialization and are
     * rebuilt on first use.
     */
    public transient ImmutableList entriesCache;
    public transient et2 uniqueCache;

    @Override // unnamed.ImmutableCollectionBase
    public final ImmutableList asImmutableList() {
        ImmutableList list = this.entriesCache;
        if (list == null) {
            list = super.asImmutableList();
            this.entriesCache = list;
        }
        return list;
    }

    @Override // unnamed.ImmutableCollectionBase
    public final int copyIntoArray(int i, Object[] objArr) {
        UniqueIterator it = uniqueElements().elementIterator();
        while (it.hasNext()) {
            MultisetEntry multisetEntry = (MultisetEntry) it.next();
            // Writes each element count times from position i and returns the next free index. For
            // example, entries a×2 and b×1 copied from 0 fill slots 0 to 2 and return 3, so the
            // array needs room from i for the full size.
            Arrays.fill(objArr, i, multisetEntry.count() + i, multisetEntry.element);
            i += multisetEntry.count();
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ImmutableMultisetBase) {
                ImmutableMultisetBase immutableMultisetBase = (ImmutableMultisetBase) obj;
                // The cast requires every concrete subclass to be ImmutableMultisetImpl; otherwise
                // equals throws ClassCastException.
                ImmutableMultisetImpl immutableMultisetImpl = (ImmutableMultisetImpl) this;
                // The cheap checks come first: total size and distinct count must match. Then,
                // with equal distinct counts, finding every one of the other's per-element counts
                // here proves the two are equal.
                if (immutableMultisetImpl.size() == immutableMultisetBase.size() && uniqueElements().size() == immutableMultisetBase.uniqueElements().size()) {
                    Iterator iterator = immutableMultisetBase.uniqueElements().iterator();
                    while (iterator.hasNext()) {
                        MultisetEntry multisetEntry = (MultisetEntry) iterator.next();
                        Object element = multisetEntry.element;
                        if (immutableMultisetImpl.countMap.count(element) != multisetEntry.count()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.ImmutableCollectionBase
    public final UnmodifiableIterator unmodifiableIterator() {
        UniqueIterator iterator = uniqueElements().elementIterator();
        return new RepeatingIterator(iterator);
    }

    @Override
    public final int hashCode() {
        return Require.hashCodeOf(uniqueElements());
    }

    public final et2 uniqueElements() {
        et2 set = this.uniqueCache;
        if (set == null) {
            // An empty multiset shares EmptyImmutableSet instead of building a view.
            if (isEmpty()) {
                set = EmptyImmutableSet.INSTANCE;
            } else {
                set = new ElementSetView(this, (byte) 0);
            }
            this.uniqueCache = set;
        }
        return set;
    }

    @Override
    public final Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final String toString() {
        return uniqueElements().toString();
    }
}
