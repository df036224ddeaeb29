/*
 * Static forwards to media3 Util that give the current or main looper, and that post a runnable to
 * a handler or run it at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.util.Util;

/** media3 Util's looper helpers. */
public final class LooperUtils {
    public static Looper currentLooper() {
        return Util.getCurrentOrMainLooper();
    }

    public static boolean post(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
