/*
 * A no-argument factory whose invoke builds a new Coil cache each call, choosing disk or memory by
 * kind.
 */
package unnamed;

import android.content.Context;
import coil3.disk.DiskCache;
import coil3.memory.MemoryCache;
import java.io.File;
import kotlin.jvm.functions.Function0;
import okio.Path;

// The image loader's lazy cache factories: kind 3 builds the disk cache, kind 4 the memory cache.
public final class ContextLambda implements Function0 {
    public final Context context;
    public final byte kind;

    public ContextLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 3 gives the disk cache; every other kind, not just 4, falls through to the
        // memory cache.
        if (kind == 3) {
            File dir = new File(context.getCacheDir(), "image_cache");
            // The sizes are fractions, not percents: 0.02 here and 0.25 below.
            return new DiskCache.Builder().directory(Path.Companion.get(dir)).maxSizePercent(0.02).build();
        }
        return new MemoryCache.Builder().maxSizePercent(context, 0.25).build();
    }
}
