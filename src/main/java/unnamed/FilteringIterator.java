package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

// The iterator of a filtering sequence (the logs' tags), under this renamed name.
public final class FilteringIterator implements Iterator<Object> {
    private final Iterator<?> source;

    public FilteringIterator(Sequence<?> sequence) {
        this.source = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
