/*
 * Forwards events for a b14 through two handlers. Binder death and other c calls go to an optional
 * db1, while e schedules a delayed message 1 on the looper given at construction.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.session.SessionCommand;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;

public final class a14 implements IBinder.DeathRecipient {
    public final b14 e;
    public sz3 c;
    public final tz3 a;
    public final Handler d;
    public db1 b;

    public a14(b14 owner, Looper looper) {
        this.e = owner;
        this.a = new tz3(this);
        this.d = new Handler(looper, new oj1(this, (byte) 3));
    }

    /**
     * Must run on the looper of session.e; Assertions.checkState throws IllegalStateException
     * otherwise.
     */
    public final void a(boolean enabled) {
        rz3 session = this.e.b;
        session.getClass();
        Assertions.checkState(Looper.myLooper() == session.e.getLooper());
        pz3 cb = session.d;
        new Bundle().putBoolean("androidx.media3.session.ARGUMENT_CAPTIONING_ENABLED", enabled);
        cb.w(new SessionCommand("androidx.media3.session.SESSION_COMMAND_ON_CAPTIONING_ENABLED_CHANGED", Bundle.EMPTY));
        String str = Util.DEVICE_DEBUG_INFO;
    }

    public final void b(h05 controllerInfo) {
        b14 manager = this.e;
        la1 prev = manager.n;
        h05 newIntent = b14.T0(controllerInfo);
        // Only the second la1 component is replaced, and the other seven are copied from the
        // previous value before e() schedules the update.
        manager.n = new la1((ac6) prev.c, newIntent, (y24) prev.e, (List) prev.f, (CharSequence) prev.g, prev.a, prev.b, (Bundle) prev.h);
        e();
    }

    @Override
    public final void binderDied() {
        c(8, null);
    }

    /**
     * When no db1 is installed, the message is dropped.
     */
    public final void c(int what, Object obj) {
        db1 handler = this.b;
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /**
     * A null handler clears the db1 flag, removes its pending messages and detaches it. A non-null
     * handler installs a fresh db1 on that handler's looper with its flag set.
     */
    public final void d(Handler handler) {
        if (handler == null) {
            db1 existing = this.b;
            if (existing != null) {
                existing.b = false;
                existing.removeCallbacksAndMessages(null);
                this.b = null;
                return;
            }
            return;
        }
        this.b = new db1(this, handler.getLooper());
        db1 created = this.b;
        created.b = true;
    }

    public final void e() {
        Handler handler = this.d;
        // At most one message 1 stays queued, so calls within the delay e.h collapse into one.
        if (handler.hasMessages(1)) {
            return;
        }
        handler.sendEmptyMessageDelayed(1, this.e.h);
    }
}
