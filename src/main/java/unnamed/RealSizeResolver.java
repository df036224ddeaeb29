package unnamed;

import coil3.size.SizeResolver;
import kotlin.coroutines.Continuation;

/**
 * Always yields la6.c, so every instance holds the same size.
 */
public final class RealSizeResolver implements SizeResolver {
    @Override
    public final Object size(Continuation continuation) {
        return la6.c;
    }
    @Override
    public final boolean equals(Object obj) {
        // The la6.c comparison is always true, so any two RealSizeResolver instances are equal.
        return (obj == this) || ((obj instanceof RealSizeResolver) && la6.c.equals(la6.c));
    }
    @Override
    public final int hashCode() {
        return la6.c.hashCode();
    }
    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + la6.c + ")";
    }
}
