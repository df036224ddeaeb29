/*
 * Presents a Guava ImmutableSet as a plain Set: every Set call goes through delegate() to it. The
 * static factories build the wrapped set from arrays or collections.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

// An immutable set: guava's ImmutableSet behind a forwarding set.
public final class FrozenSet extends ForwardingSet<Object> {
    /**
     * Mutating calls reach ImmutableSet, which throws UnsupportedOperationException.
     */
    public final ImmutableSet<Object> set;

    public FrozenSet(ImmutableSet<Object> set) {
        this.set = set;
    }

    @Override
    protected Set<Object> delegate() {
        return set;
    }

    public Iterator<Object> elementIterator() {
        return set.iterator();
    }

    // The first n of the elements.
    public static FrozenSet construct(int n, Object... elements) {
        // Arrays.copyOf truncates when n is below the length and pads with nulls when n is above
        // it. ImmutableSet then rejects those nulls with NullPointerException, and a negative n
        // throws NegativeArraySizeException. Duplicates collapse to their first occurrence.
        return new FrozenSet(ImmutableSet.copyOf(Arrays.copyOf(elements, n)));
    }

    public static FrozenSet of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object[] others) {
        // The others array follows the six fixed elements, and any null element throws
        // NullPointerException.
        return new FrozenSet(ImmutableSet.of(e1, e2, e3, e4, e5, e6, others));
    }

    public static FrozenSet copyOf(Collection elements) {
        return new FrozenSet(ImmutableSet.copyOf((Collection<Object>) elements));
    }
}
