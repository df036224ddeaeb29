/*
 * Tracks window insets of type 8 for an InsetsHost, both when they are applied directly and while
 * an insets animation runs. onApplyWindowInsets stores the latest insets and updates insetsState;
 * outside an animation it also updates animationState and applies them right away. onPrepare
 * through onEnd mark the animation window, onProgress applies the insets on every frame, and onEnd
 * or the posted run applies the final value. Insets are returned as consumed whenever the host
 * consumesInsets.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsListener extends InsetsCallbackBase implements Runnable, InsetsApplyListener, View.OnAttachStateChangeListener {
    public final InsetsHost host;
    public WindowInsetsCompat lastInsets;
    /**
     * True from onPrepare until onStart, onEnd or run clears it.
     */
    public boolean animating;
    /**
     * True from onPrepare until onEnd or run clears it, which stops onApplyWindowInsets from
     * applying insets while an animation is in flight.
     */
    public boolean scheduled;

    public InsetsListener(InsetsHost insetsHelper) {
        super(!insetsHelper.consumesInsets ? 1 : 0);
        this.host = insetsHelper;
    }

    @Override
    public final void onPrepare() {
        this.animating = true;
        this.scheduled = true;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        this.animating = false;
        this.scheduled = false;
        WindowInsetsCompat insets = this.lastInsets;
        // Only an animation that actually lasted, with insets recorded, moves both states to the
        // final value.
        if (animation.getDurationMillis() > 0 && insets != null) {
            WindowInsetsCompat insets2 = insets;
            this.host.animationState.set(GeneralUtils.toCopy(insets2.getInsets(8)));
            this.host.insetsState.set(GeneralUtils.toCopy(insets2.getInsets(8)));
            InsetsHost.applyInsets(this.host, insets);
        }
        this.lastInsets = null;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        InsetsHost.applyInsets(this.host, insets);
        if (this.host.consumesInsets) {
            return WindowInsetsCompat.CONSUMED;
        }
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.animating = false;
        return bounds;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        this.lastInsets = insets;
        WindowInsetsCompat insets2 = insets;
        InsetsHost insetsHelper = this.host;
        insetsHelper.insetsState.set(GeneralUtils.toCopy(insets2.getInsets(8)));
        if (this.animating) {
            // On API 30 only, run is posted; if onStart has not cleared animating by then, run
            // applies the stored insets itself.
            if (Build.VERSION.SDK_INT == 30) {
                v.post(this);
            }
        } else if (!this.scheduled) {
            WindowInsetsCompat insets3 = insets;
            insetsHelper.animationState.set(GeneralUtils.toCopy(insets3.getInsets(8)));
            InsetsHost.applyInsets(insetsHelper, insets);
        }
        if (insetsHelper.consumesInsets) {
            return WindowInsetsCompat.CONSUMED;
        }
        return insets;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Requesting insets on attach makes onApplyWindowInsets run with the current values.
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override
    public final void run() {
        if (this.animating) {
            this.animating = false;
            this.scheduled = false;
            WindowInsetsCompat insets = this.lastInsets;
            if (insets != null) {
                WindowInsetsCompat insets2 = insets;
                InsetsHost insetsHelper = this.host;
                insetsHelper.animationState.set(GeneralUtils.toCopy(insets2.getInsets(8)));
                InsetsHost.applyInsets(insetsHelper, insets);
                this.lastInsets = null;
            }
        }
    }
}
