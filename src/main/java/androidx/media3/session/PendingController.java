package androidx.media3.session;

import android.os.Looper;

/** media3's package-private MediaControllerHolder: the future a built MediaController completes. */
public final class PendingController extends MediaControllerHolder<MediaController> {
    public PendingController(Looper looper) {
        super(looper);
    }
}
