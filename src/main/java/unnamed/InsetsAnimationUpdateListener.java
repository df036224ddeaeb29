/*
 * Steps window insets between two sets on each frame of a ValueAnimator. Each update feeds the
 * animated fraction into the animation state's progress, starts an insets builder from startInsets
 * with a class chosen by SDK level, and replaces each type in typeMask with an offset derived from
 * the progress. The built insets are passed to vf7.h with the view and the animation state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ag7 animationState;
    public final tg7 startInsets, endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdateListener(ag7 animationState, tg7 startInsets,
            tg7 endInsets, int typeMask, View view) {
        this.animationState = animationState;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // The raw fraction goes into animationState.a through e(), and the value read back with
        // c() is the one used below.
        zf7 progress = animationState.a;
        progress.e(fraction);
        float interpolated = progress.c();
        PathInterpolator interpolator = vf7.e;
        bg7 builder;
        if (Build.VERSION.SDK_INT >= 36) {
            builder = new gg7(startInsets);
        } else if (Build.VERSION.SDK_INT >= 35) {
            builder = new fg7(startInsets);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            builder = new eg7(startInsets);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new dg7(startInsets);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder = new cg7(startInsets);
        } else {
            builder = new bg7(startInsets);
        }
        // Animated types are moved from the end insets towards the start insets; the rest keep the start insets.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((typeMask & i) == 0) {
                builder.d(i, startInsets.a.h(i));
            } else {
                mv2 start = startInsets.a.h(i);
                mv2 end = endInsets.a.h(i);
                // Example: start.a = 0, end.a = 100, interpolated 0.25 gives -100 * 0.75 + 0.5 =
                // -74.5, truncated to -74; at interpolated 1 the offset is 0. The + 0.5 rounds
                // positive values, but truncation moves negative ones toward zero.
                int left = (int) (((float) (start.a - end.a) * (1f - interpolated)) + 0.5);
                int top = (int) (((float) (start.b - end.b) * (1f - interpolated)) + 0.5);
                int right = (int) (((float) (start.c - end.c) * (1f - interpolated)) + 0.5);
                int bottom = (int) (((float) (start.d - end.d) * (1f - interpolated)) + 0.5);
                builder.d(i, tg7.a(start, left, top, right, bottom));
            }
        }
        vf7.h(view, builder.b(), Collections.singletonList(animationState));
    }
}
