/*
 * Builds a media3 MediaController directly, with the given pending holder receiving the connection
 * result as MediaController.Builder.buildAsync would. It also reports whether a session token
 * belongs to a legacy session.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.media3.common.util.BitmapLoader;

/** A MediaController built the way MediaController.Builder.buildAsync builds it (its constructor is package-private). */
public final class SessionController extends MediaController {
    public SessionController(Context context, SessionToken token, Bundle connectionHints, Listener listener,
            Looper looper, PendingController pending, BitmapLoader bitmapLoader) {
        super(context, token, connectionHints, listener, looper, pending, bitmapLoader, 0,
                DEFAULT_PLATFORM_CALLBACK_AGGREGATION_TIMEOUT_MS, false);
    }

    /**
     * Reads the token's package-private legacy flag, which only code inside the media3 session
     * package can reach.
     */
    public static boolean isLegacy(SessionToken token) {
        return token.isLegacySession();
    }
}
