/*
 * Glance action callback that ignores taps, letting a widget control stay clickable while doing
 * nothing.
 */
package dev.halim.shelfdroid.widget.player.actions;

import android.content.Context;

import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;
import androidx.glance.appwidget.action.ActionCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Widget control action that does nothing when triggered.
 */
public final class DisabledWidgetControlAction implements ActionCallback {
    @Override
    public final Object onAction(Context context, GlanceId widgetState, ActionParameters params, Continuation continuation) {
        // Returning Unit completes the suspend call at once, leaving context, widget id and
        // parameters untouched.
        return Unit.INSTANCE;
    }
}
