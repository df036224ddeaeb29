/*
 * Yields one value, which may be null, exactly once.
 */
package unnamed;

public final class SingleValueIterator extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        // After the first next, calls go to IteratorErrors.noSuchElement, and null is returned
        // only if that call returns.
        if (!consumed) {
            consumed = true;
            return value;
        }
        IteratorErrors.noSuchElement();
        return null;
    }
}
