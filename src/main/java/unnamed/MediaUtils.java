/*
 * Static pass-throughs to media3's Util: its device debug string, its Bundle check that yields
 * null for an invalid bundle, and postOrRun.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import androidx.media3.common.util.Util;

/** Stands for androidx.media3.common.util.Util (merged). */
public final class MediaUtils {
    public static final String DEVICE_INFO = Util.DEVICE_DEBUG_INFO;

    public static Bundle sanitizeBundle(Bundle bundle) {
        return Util.convertToNullIfInvalid(bundle);
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
