/*
 * Mutable holder that pairs an Android Handler with a CallbackList.
 */
package unnamed;

import android.os.Handler;

public final class MainThreadDispatcher {
    public Handler handler;

    public CallbackList callbacks;
}
