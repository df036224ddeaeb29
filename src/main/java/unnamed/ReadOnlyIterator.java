package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/** A Kotlin read-only Iterator as Java sees it: remove() is not supported. */
public abstract class ReadOnlyIterator implements Iterator<Object>, KMappedMarker {
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
