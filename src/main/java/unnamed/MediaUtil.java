/*
 * Static pass-throughs to media3's Util: its device debug string, offered under both TAG and
 * DEVICE_INFO, its shared empty byte array, and four helpers that forward their arguments
 * unchanged and return Util's result.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import androidx.media3.common.util.Util;
import java.math.RoundingMode;

/** Stands for androidx.media3.common.util.Util (merged). */
public final class MediaUtil {
    public static final String TAG = Util.DEVICE_DEBUG_INFO;
    public static final String DEVICE_INFO = Util.DEVICE_DEBUG_INFO;
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return Util.scaleLargeValue(value, multiplier, divisor, mode);
    }

    public static Handler createHandler() {
        // Util uses the calling thread's Looper, or the main Looper when that thread has none.
        return Util.createHandlerForCurrentOrMainLooper();
    }

    public static int inferContentType(Uri uri, String mimeType) {
        return Util.inferContentTypeForUriAndMimeType(uri, mimeType);
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
