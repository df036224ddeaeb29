/*
 * Reacts to the lifecycle events of one ComponentActivity, in one of two modes chosen by kind when
 * the observer is built. In mode 0, stopping the activity cancels input events still queued on its
 * decor view, but only if a window and a decor view exist. In every other mode, destroying the
 * activity clears its current lifecycle state and clears its ViewModelStore, unless the destroy is
 * part of a configuration change. It also detaches the draw dispatcher from the decor view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.ComponentActivity;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final byte kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity hostActivity, byte kind) {
        this.kind = kind;
        this.activity = hostActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        // kind 0 reacts to ON_STOP, any other kind cleans up on ON_DESTROY
        switch (this.kind) {
            case 0:
                if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
                    ComponentActivity hostActivity = this.activity;
                    Window window = hostActivity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating a decor view, so a window
                        // that never built one is skipped.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                    return;
                }
                return;
            default:
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    ComponentActivity host = this.activity;
                    host.lifecycleState.current = null;
                    // During a configuration change the ViewModelStore is kept, so the recreated
                    // activity can reuse its view models.
                    if (!host.isChangingConfigurations()) {
                        host.getViewModelStore().clear();
                    }
                    DrawDispatcher drawDispatcher = host.drawDispatcher;
                    Activity activity = drawDispatcher.activity;
                    // The dispatcher is removed both as a posted Runnable and as an
                    // OnDrawListener, so no pending callback or draw notification reaches it after
                    // destroy.
                    activity.getWindow().getDecorView().removeCallbacks(drawDispatcher);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawDispatcher);
                    return;
                }
                return;
        }
    }
}
