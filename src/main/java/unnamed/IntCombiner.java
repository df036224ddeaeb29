/*
 * Combines two ints, with access to an Allocator, into a single int result.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Allocator;

public interface IntCombiner {
    int apply(int first, int second, Allocator allocator);
}
