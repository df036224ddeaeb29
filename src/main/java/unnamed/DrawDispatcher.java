/*
 * Runs a submitted task on the next frame that the activity's decor view draws. execute stores the
 * task and, while the draw listener is registered, forces a redraw. onDraw runs the task and
 * clears it. Listening stops once the activity's fully-drawn reporter shows it has reported, or
 * once the deadline passes with nothing pending. At that point run is posted to the view to remove
 * the listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;
import androidx.activity.ComponentActivity;

public final class DrawDispatcher implements ViewTreeObserver.OnDrawListener, Runnable, Executor {

    public final ComponentActivity activity;
    public Runnable pendingRunnable;
    public final long deadlineMillis;
    public boolean listening;

    public DrawDispatcher(ComponentActivity activity) {
        this.activity = activity;
        // The deadline is ten seconds of uptime after construction; uptimeMillis does not advance
        // during deep sleep.
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000L;
    }

    public final void register(View decorView) {
        // The flag keeps a repeated register call from adding the same listener twice.
        if (!listening) {
            listening = true;
            decorView.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable command) {
        command.getClass();
        pendingRunnable = command;
        View decorView = activity.getWindow().getDecorView();
        decorView.getClass();
        if (listening) {
            // invalidate must be called on the UI thread, so other threads use postInvalidate
            // instead.
            if (Objects2.equal(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            }
            decorView.postInvalidate();
            return;
        }
        // With no registered listener no draw callback would arrive, so the work goes through a
        // posted animation callback instead.
        decorView.postOnAnimation(new DispatchRunnable(this, (byte) 9));
    }

    @Override
    public final void onDraw() {
        Runnable r = pendingRunnable;
        if (r != null) {
            r.run();
            pendingRunnable = null;
            DrawnReporter reportFullyDrawn = (DrawnReporter) activity.getFullyDrawnReporter();
            boolean isActive;
            synchronized (reportFullyDrawn.lock) {
                isActive = reportFullyDrawn.reported;
            }
            if (isActive) {
                listening = false;
                // ViewTreeObserver rejects removing a draw listener from inside onDraw, so the
                // removal is posted to run after this draw pass.
                activity.getWindow().getDecorView().post(this);
            }
        } else {
            // Give up listening once the deadline has passed without work.
            if (SystemClock.uptimeMillis() > deadlineMillis) {
                listening = false;
                activity.getWindow().getDecorView().post(this);
            }
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
