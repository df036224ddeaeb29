package unnamed;

import coil3.size.Size;
import coil3.size.SizeResolver;
import kotlin.coroutines.Continuation;

/**
 * Always yields Size.ORIGINAL, so every instance holds the same size.
 */
public final class RealSizeResolver implements SizeResolver {
    @Override
    public final Object size(Continuation continuation) {
        return Size.ORIGINAL;
    }
    @Override
    public final boolean equals(Object obj) {
        // The Size.ORIGINAL comparison is always true, so any two RealSizeResolver instances are equal.
        return (obj == this) || ((obj instanceof RealSizeResolver) && Size.ORIGINAL.equals(Size.ORIGINAL));
    }
    @Override
    public final int hashCode() {
        return Size.ORIGINAL.hashCode();
    }
    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + Size.ORIGINAL + ")";
    }
}
