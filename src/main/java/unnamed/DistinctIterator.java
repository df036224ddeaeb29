/*
 * Filters a source iterator lazily, yielding each element whose selected key has not been seen
 * before, so later elements with an equal key are skipped.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import kotlin.collections.AbstractIterator;
import kotlin.jvm.functions.Function1;

/** Stands for kotlin.sequences.DistinctIterator (package-private in the stdlib): keeps the first element of each key. */
public final class DistinctIterator<T, K> extends AbstractIterator<T> {
    private final Iterator<? extends T> source;
    private final Function1<? super T, ? extends K> keySelector;
    /**
     * Grows by one key for each distinct element and is never cleared.
     */
    private final HashSet<K> observed = new HashSet<>();

    public DistinctIterator(Iterator<? extends T> source, Function1<? super T, ? extends K> keySelector) {
        this.source = source;
        this.keySelector = keySelector;
    }

    @Override
    protected void computeNext() {
        while (source.hasNext()) {
            T next = source.next();
            // HashSet.add returns false for a key already present, so a repeat is skipped; keys
            // compare by equals and hashCode.
            if (observed.add(keySelector.invoke(next))) {
                setNext(next);
                return;
            }
        }
        // Reached only when the source runs out, which ends the iteration.
        done();
    }
}
